package com.quatero.bookaflat.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builds share URLs by formatting the base links and opening them with ACTION_VIEW; every method
 * returns false only when no activity can handle the intent.
 */
public class SocialShareUtils {

    //URL de base utilisé pour partager sur google plus avec un lien
    public static final String kSocialShareGooglePlusBaseLink  = "https://plus.google.com/share?url=%s";

    //URL de base utilisé pour poster sur twitter avec un message
    public static final String kSocialShareTwitterBaseLink     = "http://twitter.com/home?status=%s";

    //URL de base utilisé pour partager sur facebook avec un lien et un titre
    public static final String kSocialShareFacebookBaseLink  = "https://m.facebook.com/sharer.php?u=%s&t=%s";

    /**
     * Utilisé pour partager un lien sur facebook
     * @param context
     * @param link
     * @return true si une activité a pu être lancée pour ouvrir le lien
     */
    public static boolean shareLinkWithFacebook(Context context, String link) {
        // An empty title still fills the second %s, so the URL ends with "&t=".
        return shareWithFacebook(context, link, "");
    }

    /**
     * Utilisé pour partager un lien et un titre sur facebook
     * @param context
     * @param link
     * @param title
     * @return true si une activité a pu être lancée pour ouvrir le lien
     */

    public static boolean shareWithFacebook(Context context, String link, String title) {
        try {
            // link and title go into the URL as given, with no URL encoding, so characters like &
            // or # in them change how the query is read.
            String url = String.format(kSocialShareFacebookBaseLink, link, title);

            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            // Throws ActivityNotFoundException when nothing on the device can open the URL; that
            // case is mapped to false.
            context.startActivity(facebookIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static boolean postStatusWithTwitter(Context context, String message) {

        try {
            // The message is put in the URL unencoded; spaces and & in it are not escaped here.
            String url = String.format(kSocialShareTwitterBaseLink, message);

            Intent twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            context.startActivity(twitterIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static boolean shareLinkWithWebGooglePlus(Context context, String link) {

        try {
            String url = String.format(kSocialShareGooglePlusBaseLink, link);

            Intent googleIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

            context.startActivity(googleIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return true;

    }

}
