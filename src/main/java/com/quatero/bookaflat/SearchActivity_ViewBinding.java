/*
 * Connects SearchActivity to its layout. The constructor looks up each required view by id, stores
 * typed references in the activity's fields, and attaches listeners that pass row taps and button
 * clicks on to the activity's handler methods. Views that get a listener are also kept in private
 * fields here, because unbind() needs them to remove those listeners later. The order of use is
 * fixed: construct once the layout exists, then call unbind() at most once, because a second call
 * throws. A missing or wrongly typed view makes construction throw IllegalStateException, and the
 * fields bound before it stay set.
 */
package com.quatero.bookaflat;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.quatero.bookaflat.Common.FuturaFontTextview;
import com.quatero.bookaflat.Common.ScrollDetectableListView;

public class SearchActivity_ViewBinding implements Unbinder {

  /**
   * The activity being bound. It is non-null from construction until unbind(), and unbind() uses
   * null here to detect a second call.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind() can remove the item click listener. The activity's own liste field
   * points at the same view but is cleared separately.
   */
  private View listeView;

  /**
   * This and the following button fields keep the clicked views so unbind() can detach their
   * listeners. Some of these views, such as the oval and facility ones, have no field in the
   * activity, so these fields are the only way back to them.
   */
  private View durationBtnView;

  private View districtsBtnView;

  private View rateBtnView;

  private View bedroomBtnView;

  private View month2View;

  private View month1View;

  private View facilitiesBtnView;

  private View bedroom0View;

  private View bedroom1View;

  private View bedroom2View;

  private View bedroom3View;

  private View bedroom4View;

  private View moreFiltersView;

  private View filterView;

  /**
   * oval_1 through oval_20 and oval_district are bound only for clicks. These fields are the sole
   * references this class holds to them.
   */
  private View oval1View;

  private View oval2View;

  private View oval3View;

  private View oval4View;

  private View oval5View;

  private View oval6View;

  private View oval7View;

  private View oval8View;

  private View oval9View;

  private View oval10View;

  private View oval11View;

  private View oval12View;

  private View oval13View;

  private View oval14View;

  private View oval15View;

  private View oval16View;

  private View oval17View;

  private View oval18View;

  private View oval19View;

  private View oval20View;

  private View ovalDistrictView;

  /**
   * Facility toggles are bound for clicks only, like the ovals. The activity gets each one only as
   * the argument of facilities_btn_clicked.
   */
  private View elevatorView;

  private View parkingView;

  private View doubleGlazingView;

  private View unrestrictedViewView;

  private View bathtubView;

  private View wifiView;

  private View washingMachineView;

  private View dryerView;

  private View convertibleView;

  private View terraceView;

  private View gardenView;

  private View petsView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity window. It must
   * run after the activity's content view is set; otherwise the required lookups find nothing and
   * throw.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed sequence. Each step either stores a view in a target field, attaches a
   * listener, or both. Nothing is retried or skipped, so the first absent id or wrong view type
   * aborts the rest of the constructor with an IllegalStateException. The target is stored first,
   * so the instance is already tied to the activity before any lookup can fail.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if R.id.liste is absent, so a
    // failure names both the field and the handler that depended on it.
    view = Utils.findRequiredView(source, R.id.liste, "field 'liste' and method 'onItemSelected'");
    // Throws if the view at this id is not a ScrollDetectableListView. The same view object is
    // then cast to AdapterView to register the item listener.
    target.liste = Utils.castView(view, R.id.liste, "field 'liste'", ScrollDetectableListView.class);
    listeView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position reaches the activity; the parent, the row view and the row id are
        // dropped. This listener is a plain item click listener, not a debouncing one, so every
        // row tap is passed through.
        target.onItemSelected(p2);
      }
    });
    // These layouts and the home_studio button are bound as fields only, with no listener. That is
    // why no tracking field exists for them and unbind() only nulls the activity's reference.
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
    target.filter_view = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filter_view'", LinearLayout.class);
    target.filter_box = Utils.findRequiredViewAsType(source, R.id.filter_box, "field 'filter_box'", LinearLayout.class);
    target.home_studio = Utils.findRequiredViewAsType(source, R.id.home_studio, "field 'home_studio'", Button.class);
    // duration_btn, districts_btn, rate_btn, bedroom_btn and facilities_btn all call the same
    // filter_btn_clicked with the raw clicked View. The handler therefore has to tell them apart
    // from the view itself.
    view = Utils.findRequiredView(source, R.id.duration_btn, "field 'duration_btn' and method 'filter_btn_clicked'");
    target.duration_btn = Utils.castView(view, R.id.duration_btn, "field 'duration_btn'", Button.class);
    durationBtnView = view;
    // DebouncingOnClickListener in ButterKnife shares one enabled flag across all its instances
    // and re-enables it with a post to the view. A second click on any debounced view before that
    // post runs, for example two buttons tapped in the same frame, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_btn_clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.districts_btn, "field 'districts_btn' and method 'filter_btn_clicked'");
    target.districts_btn = Utils.castView(view, R.id.districts_btn, "field 'districts_btn'", Button.class);
    districtsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_btn_clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_btn, "field 'rate_btn' and method 'filter_btn_clicked'");
    target.rate_btn = Utils.castView(view, R.id.rate_btn, "field 'rate_btn'", Button.class);
    rateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_btn_clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bedroom_btn, "field 'bedroom_btn' and method 'filter_btn_clicked'");
    target.bedroom_btn = Utils.castView(view, R.id.bedroom_btn, "field 'bedroom_btn'", Button.class);
    bedroomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_btn_clicked(p0);
      }
    });
    // month_2 and month_1 share month_btn_clicked and pass the clicked View unchanged. Each lookup
    // is independent, so binding month_2 before month_1 has no effect on behavior.
    view = Utils.findRequiredView(source, R.id.month_2, "field 'month_2' and method 'month_btn_clicked'");
    target.month_2 = Utils.castView(view, R.id.month_2, "field 'month_2'", Button.class);
    month2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.month_btn_clicked(p0);
      }
    });
    // Sub-panels, including the five sub_district containers, are stored for the activity to use.
    // They get no listener, so a missing id here fails construction without leaving any listener
    // attached to these views.
    target.sub_duration = Utils.findRequiredViewAsType(source, R.id.sub_duration, "field 'sub_duration'", LinearLayout.class);
    target.sub_district = Utils.findRequiredViewAsType(source, R.id.sub_district, "field 'sub_district'", LinearLayout.class);
    target.sub_district_1 = Utils.findRequiredViewAsType(source, R.id.sub_district_1, "field 'sub_district_1'", LinearLayout.class);
    target.sub_district_2 = Utils.findRequiredViewAsType(source, R.id.sub_district_2, "field 'sub_district_2'", LinearLayout.class);
    target.sub_district_3 = Utils.findRequiredViewAsType(source, R.id.sub_district_3, "field 'sub_district_3'", LinearLayout.class);
    target.sub_district_4 = Utils.findRequiredViewAsType(source, R.id.sub_district_4, "field 'sub_district_4'", LinearLayout.class);
    target.sub_district_5 = Utils.findRequiredViewAsType(source, R.id.sub_district_5, "field 'sub_district_5'", LinearLayout.class);
    target.sub_rate = Utils.findRequiredViewAsType(source, R.id.sub_rate, "field 'sub_rate'", LinearLayout.class);
    target.sub_bedroom = Utils.findRequiredViewAsType(source, R.id.sub_bedroom, "field 'sub_bedroom'", LinearLayout.class);
    target.sub_facilities = Utils.findRequiredViewAsType(source, R.id.sub_facilities, "field 'sub_facilities'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.month_1, "field 'month_1' and method 'month_btn_clicked'");
    target.month_1 = Utils.castView(view, R.id.month_1, "field 'month_1'", Button.class);
    month1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.month_btn_clicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facilities_btn, "field 'facilities_btn' and method 'filter_btn_clicked'");
    target.facilities_btn = Utils.castView(view, R.id.facilities_btn, "field 'facilities_btn'", Button.class);
    facilitiesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter_btn_clicked(p0);
      }
    });
    // The range seek bar, its label and the Switch are bound as fields only. No listener for them
    // is registered in this class.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", CrystalRangeSeekbar.class);
    target.seek_textView = Utils.findRequiredViewAsType(source, R.id.seek_textView, "field 'seek_textView'", FuturaFontTextview.class);
    target.toggBtn = Utils.findRequiredViewAsType(source, R.id.toggBtn, "field 'toggBtn'", Switch.class);
    // bedroom_0 through bedroom_4 are each stored in a field and routed to bedroom_btn_clicked,
    // which receives a Button rather than a plain View.
    view = Utils.findRequiredView(source, R.id.bedroom_0, "field 'bedroom_0' and method 'bedroom_btn_clicked'");
    target.bedroom_0 = Utils.castView(view, R.id.bedroom_0, "field 'bedroom_0'", Button.class);
    bedroom0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to Button for the handler's first parameter. It
        // would throw naming doClick and bedroom_btn_clicked if the type did not match, but
        // castView above has already required this view to be a Button, so the cast succeeds.
        target.bedroom_btn_clicked(Utils.castParam(p0, "doClick", 0, "bedroom_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bedroom_1, "field 'bedroom_1' and method 'bedroom_btn_clicked'");
    target.bedroom_1 = Utils.castView(view, R.id.bedroom_1, "field 'bedroom_1'", Button.class);
    bedroom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bedroom_btn_clicked(Utils.castParam(p0, "doClick", 0, "bedroom_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bedroom_2, "field 'bedroom_2' and method 'bedroom_btn_clicked'");
    target.bedroom_2 = Utils.castView(view, R.id.bedroom_2, "field 'bedroom_2'", Button.class);
    bedroom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bedroom_btn_clicked(Utils.castParam(p0, "doClick", 0, "bedroom_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bedroom_3, "field 'bedroom_3' and method 'bedroom_btn_clicked'");
    target.bedroom_3 = Utils.castView(view, R.id.bedroom_3, "field 'bedroom_3'", Button.class);
    bedroom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bedroom_btn_clicked(Utils.castParam(p0, "doClick", 0, "bedroom_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bedroom_4, "field 'bedroom_4' and method 'bedroom_btn_clicked'");
    target.bedroom_4 = Utils.castView(view, R.id.bedroom_4, "field 'bedroom_4'", Button.class);
    bedroom4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bedroom_btn_clicked(Utils.castParam(p0, "doClick", 0, "bedroom_btn_clicked", 0, Button.class));
      }
    });
    // more_filters and filter are bound for clicks only and both call searchTypeClicked with no
    // argument. The activity cannot tell from the call which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.more_filters, "method 'searchTypeClicked'");
    moreFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTypeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "method 'searchTypeClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTypeClicked();
      }
    });
    // For the ovals there is no castView at bind time. castParam in the click handler is the only
    // type check, so a non-Button view at one of these ids binds without error and throws only
    // when it is clicked.
    view = Utils.findRequiredView(source, R.id.oval_1, "method 'oval_btn_clicked'");
    oval1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_2, "method 'oval_btn_clicked'");
    oval2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_3, "method 'oval_btn_clicked'");
    oval3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_4, "method 'oval_btn_clicked'");
    oval4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_5, "method 'oval_btn_clicked'");
    oval5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_6, "method 'oval_btn_clicked'");
    oval6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_7, "method 'oval_btn_clicked'");
    oval7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_8, "method 'oval_btn_clicked'");
    oval8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_9, "method 'oval_btn_clicked'");
    oval9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_10, "method 'oval_btn_clicked'");
    oval10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_11, "method 'oval_btn_clicked'");
    oval11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_12, "method 'oval_btn_clicked'");
    oval12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_13, "method 'oval_btn_clicked'");
    oval13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_14, "method 'oval_btn_clicked'");
    oval14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_15, "method 'oval_btn_clicked'");
    oval15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_16, "method 'oval_btn_clicked'");
    oval16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_17, "method 'oval_btn_clicked'");
    oval17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_18, "method 'oval_btn_clicked'");
    oval18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_19, "method 'oval_btn_clicked'");
    oval19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.oval_20, "method 'oval_btn_clicked'");
    oval20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    // oval_district uses the same oval_btn_clicked handler as the numbered ovals. The handler has
    // to distinguish it from the Button it receives.
    view = Utils.findRequiredView(source, R.id.oval_district, "method 'oval_btn_clicked'");
    ovalDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oval_btn_clicked(Utils.castParam(p0, "doClick", 0, "oval_btn_clicked", 0, Button.class));
      }
    });
    // Each facility view is bound for clicks only and passed as a Button to
    // facilities_btn_clicked. As with the ovals, its type is checked only when it is clicked.
    view = Utils.findRequiredView(source, R.id.Elevator, "method 'facilities_btn_clicked'");
    elevatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Parking, "method 'facilities_btn_clicked'");
    parkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Double_glazing, "method 'facilities_btn_clicked'");
    doubleGlazingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Unrestricted_view, "method 'facilities_btn_clicked'");
    unrestrictedViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Bathtub, "method 'facilities_btn_clicked'");
    bathtubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Wifi, "method 'facilities_btn_clicked'");
    wifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Washing_machine, "method 'facilities_btn_clicked'");
    washingMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Dryer, "method 'facilities_btn_clicked'");
    dryerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Convertible, "method 'facilities_btn_clicked'");
    convertibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Terrace, "method 'facilities_btn_clicked'");
    terraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Garden, "method 'facilities_btn_clicked'");
    gardenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.Pets, "method 'facilities_btn_clicked'");
    petsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facilities_btn_clicked(Utils.castParam(p0, "doClick", 0, "facilities_btn_clicked", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Makes a second unbind() fail loudly instead of silently doing nothing. The check relies on
    // this.target having been set by the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line threw, another call would still
    // report the bindings as cleared rather than run again.
    this.target = null;

    // Only views that were stored in the activity are nulled here. The method-only views, such as
    // more_filters, the ovals and the facilities, never had activity fields and are handled solely
    // through this class's own fields below.
    target.liste = null;
    target.top_view = null;
    target.filter_view = null;
    target.filter_box = null;
    target.home_studio = null;
    target.duration_btn = null;
    target.districts_btn = null;
    target.rate_btn = null;
    target.bedroom_btn = null;
    target.month_2 = null;
    target.sub_duration = null;
    target.sub_district = null;
    target.sub_district_1 = null;
    target.sub_district_2 = null;
    target.sub_district_3 = null;
    target.sub_district_4 = null;
    target.sub_district_5 = null;
    target.sub_rate = null;
    target.sub_bedroom = null;
    target.sub_facilities = null;
    target.month_1 = null;
    target.facilities_btn = null;
    target.seekBar = null;
    target.seek_textView = null;
    target.toggBtn = null;
    target.bedroom_0 = null;
    target.bedroom_1 = null;
    target.bedroom_2 = null;
    target.bedroom_3 = null;
    target.bedroom_4 = null;

    ((AdapterView<?>) listeView).setOnItemClickListener(null);
    // The item listener was removed on the preceding statement using the same AdapterView cast as
    // at bind time. The reference is dropped only afterwards, because the listener removal needs
    // it.
    listeView = null;

    // Each anonymous listener captured the activity as a final local, so a view that outlives the
    // activity would keep the activity reachable until its listener is set to null. The pattern is
    // the same for every view: remove the listener first, then null the field, because the reverse
    // order would leave nothing to call setOnClickListener on.
    durationBtnView.setOnClickListener(null);
    durationBtnView = null;
    districtsBtnView.setOnClickListener(null);
    districtsBtnView = null;
    rateBtnView.setOnClickListener(null);
    rateBtnView = null;
    bedroomBtnView.setOnClickListener(null);
    bedroomBtnView = null;
    month2View.setOnClickListener(null);
    month2View = null;
    month1View.setOnClickListener(null);
    month1View = null;
    facilitiesBtnView.setOnClickListener(null);
    facilitiesBtnView = null;
    bedroom0View.setOnClickListener(null);
    bedroom0View = null;
    bedroom1View.setOnClickListener(null);
    bedroom1View = null;
    bedroom2View.setOnClickListener(null);
    bedroom2View = null;
    bedroom3View.setOnClickListener(null);
    bedroom3View = null;
    bedroom4View.setOnClickListener(null);
    bedroom4View = null;
    // For these method-only views, this field is the only reference the binding kept. If the two
    // lines for one of them are left out, its listener stays attached for as long as the view
    // exists.
    moreFiltersView.setOnClickListener(null);
    moreFiltersView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    oval1View.setOnClickListener(null);
    oval1View = null;
    oval2View.setOnClickListener(null);
    oval2View = null;
    oval3View.setOnClickListener(null);
    oval3View = null;
    oval4View.setOnClickListener(null);
    oval4View = null;
    oval5View.setOnClickListener(null);
    oval5View = null;
    oval6View.setOnClickListener(null);
    oval6View = null;
    oval7View.setOnClickListener(null);
    oval7View = null;
    oval8View.setOnClickListener(null);
    oval8View = null;
    oval9View.setOnClickListener(null);
    oval9View = null;
    oval10View.setOnClickListener(null);
    oval10View = null;
    oval11View.setOnClickListener(null);
    oval11View = null;
    oval12View.setOnClickListener(null);
    oval12View = null;
    oval13View.setOnClickListener(null);
    oval13View = null;
    oval14View.setOnClickListener(null);
    oval14View = null;
    oval15View.setOnClickListener(null);
    oval15View = null;
    oval16View.setOnClickListener(null);
    oval16View = null;
    oval17View.setOnClickListener(null);
    oval17View = null;
    oval18View.setOnClickListener(null);
    oval18View = null;
    oval19View.setOnClickListener(null);
    oval19View = null;
    oval20View.setOnClickListener(null);
    oval20View = null;
    // oval_district is cleared like the numbered ovals, so removing it from binding means changing
    // both the constructor and this block.
    ovalDistrictView.setOnClickListener(null);
    ovalDistrictView = null;
    // Facility listeners are removed in the same order as they were attached. The order has no
    // effect, since every view is handled independently.
    elevatorView.setOnClickListener(null);
    elevatorView = null;
    parkingView.setOnClickListener(null);
    parkingView = null;
    doubleGlazingView.setOnClickListener(null);
    doubleGlazingView = null;
    unrestrictedViewView.setOnClickListener(null);
    unrestrictedViewView = null;
    bathtubView.setOnClickListener(null);
    bathtubView = null;
    wifiView.setOnClickListener(null);
    wifiView = null;
    washingMachineView.setOnClickListener(null);
    washingMachineView = null;
    dryerView.setOnClickListener(null);
    dryerView = null;
    convertibleView.setOnClickListener(null);
    convertibleView = null;
    terraceView.setOnClickListener(null);
    terraceView = null;
    gardenView.setOnClickListener(null);
    gardenView = null;
    petsView.setOnClickListener(null);
    petsView = null;
  }
}
