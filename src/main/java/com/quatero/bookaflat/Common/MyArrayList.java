package com.quatero.bookaflat.Common;

import java.util.ArrayList;

/**
 * The saved searches, one history entry string each.
 */
public class MyArrayList extends ArrayList<String> {
}
