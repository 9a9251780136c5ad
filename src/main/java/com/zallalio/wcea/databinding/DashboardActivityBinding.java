/*
 * Binds the views of the dashboard_activity layout to typed public fields, so callers reach each
 * view without doing their own id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new tree to bind, or calls bind directly on a tree it already
 * holds. bind looks up each of the forty-four required ids in a fixed order and constructs the
 * binding only when all of them are found. The first absent id aborts with a NullPointerException
 * that names that resource. Every field is final and is assigned once in the private constructor.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.wcea.R;

/**
 * Implements ViewBinding so that generic code can get the top view through getRoot. Instances come
 * only from bind, because the constructor is private.
 */
public final class DashboardActivityBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is typed as RelativeLayout because bind casts the root it receives
   * to that type before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is non-null once the object exists, because bind returns
   * nothing unless each lookup succeeded.
   */
  @NonNull
  public final CardView articleCardview;

  @NonNull
  public final RecyclerView articlesRecyclerView;

  @NonNull
  public final RecyclerView certificateList;

  @NonNull
  public final CardView certificateView;

  @NonNull
  public final RelativeLayout community;

  @NonNull
  public final CardView coursesCardview;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final RelativeLayout externalEduction;

  @NonNull
  public final RelativeLayout filter;

  /**
   * Found through an id from com.onesignal.R instead of the app's own R class, unlike every other
   * field here.
   */
  @NonNull
  public final RelativeLayout home;

  @NonNull
  public final ImageView homePageAd;

  @NonNull
  public final CardView learningPathCardview;

  @NonNull
  public final RecyclerView learningPathRecyclerviewDashboard;

  @NonNull
  public final CardView liveEventCardview;

  @NonNull
  public final RecyclerView liveEventsRecyclerviewDashboard;

  @NonNull
  public final RecyclerView multiAdsRecyclerview;

  @NonNull
  public final RecyclerView myNotificationRecyclerview;

  @NonNull
  public final RecyclerView myWebinarsRecyclerview;

  @NonNull
  public final TextView noArticles;

  @NonNull
  public final TextView noLearningRecomendCourse;

  @NonNull
  public final TextView noLiveEvents;

  @NonNull
  public final TextView noNotification;

  @NonNull
  public final TextView noRecomendCourse;

  @NonNull
  public final CardView notificationCardView;

  @NonNull
  public final ImageView nursingCouncilType;

  @NonNull
  public final RelativeLayout profileBottomView;

  @NonNull
  public final RecyclerView recomendedCoursesRecyclerviewAdapter;

  @NonNull
  public final Button renewNow;

  @NonNull
  public final LinearLayout renewNowLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final ImageView selectedLogoDashboard;

  @NonNull
  public final TextView subscriptionsRenewalText;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final TextView viewAllArticlesCourses;

  @NonNull
  public final TextView viewAllCertificates;

  @NonNull
  public final TextView viewAllLearningPath;

  @NonNull
  public final TextView viewAllLiveEvents;

  @NonNull
  public final TextView viewAllMyNotification;

  @NonNull
  public final TextView viewAllMyWebinars;

  @NonNull
  public final TextView viewAllRecomendedCourses;

  @NonNull
  public final RelativeLayout walletBottomView;

  @NonNull
  public final CardView webinarCardView;

  /**
   * Reached only from bind, which passes the views by position. Fourteen parameters are TextViews
   * and several others share types, so two swapped arguments would still compile and store a view
   * under the wrong field.
   */
  private DashboardActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView articleCardview, @NonNull RecyclerView articlesRecyclerView,
      @NonNull RecyclerView certificateList, @NonNull CardView certificateView,
      @NonNull RelativeLayout community, @NonNull CardView coursesCardview,
      @NonNull ImageView downArrow, @NonNull TextView expiryDate,
      @NonNull RelativeLayout externalEduction, @NonNull RelativeLayout filter,
      @NonNull RelativeLayout home, @NonNull ImageView homePageAd,
      @NonNull CardView learningPathCardview, @NonNull RecyclerView learningPathRecyclerviewDashboard,
      @NonNull CardView liveEventCardview, @NonNull RecyclerView liveEventsRecyclerviewDashboard,
      @NonNull RecyclerView multiAdsRecyclerview, @NonNull RecyclerView myNotificationRecyclerview,
      @NonNull RecyclerView myWebinarsRecyclerview, @NonNull TextView noArticles,
      @NonNull TextView noLearningRecomendCourse, @NonNull TextView noLiveEvents,
      @NonNull TextView noNotification, @NonNull TextView noRecomendCourse,
      @NonNull CardView notificationCardView, @NonNull ImageView nursingCouncilType,
      @NonNull RelativeLayout profileBottomView,
      @NonNull RecyclerView recomendedCoursesRecyclerviewAdapter, @NonNull Button renewNow,
      @NonNull LinearLayout renewNowLayout, @NonNull NestedScrollView scroll,
      @NonNull RelativeLayout search, @NonNull ImageView selectedLogoDashboard,
      @NonNull TextView subscriptionsRenewalText, @NonNull ImageView upArrow,
      @NonNull TextView viewAllArticlesCourses, @NonNull TextView viewAllCertificates,
      @NonNull TextView viewAllLearningPath, @NonNull TextView viewAllLiveEvents,
      @NonNull TextView viewAllMyNotification, @NonNull TextView viewAllMyWebinars,
      @NonNull TextView viewAllRecomendedCourses, @NonNull RelativeLayout walletBottomView,
      @NonNull CardView webinarCardView) {
    // Plain reference stores with no checks of their own. The non-null guarantee rests entirely on
    // bind having tested each view before calling.
    this.rootView = rootView;
    this.articleCardview = articleCardview;
    this.articlesRecyclerView = articlesRecyclerView;
    this.certificateList = certificateList;
    this.certificateView = certificateView;
    this.community = community;
    this.coursesCardview = coursesCardview;
    this.downArrow = downArrow;
    this.expiryDate = expiryDate;
    this.externalEduction = externalEduction;
    this.filter = filter;
    this.home = home;
    this.homePageAd = homePageAd;
    this.learningPathCardview = learningPathCardview;
    this.learningPathRecyclerviewDashboard = learningPathRecyclerviewDashboard;
    this.liveEventCardview = liveEventCardview;
    this.liveEventsRecyclerviewDashboard = liveEventsRecyclerviewDashboard;
    this.multiAdsRecyclerview = multiAdsRecyclerview;
    this.myNotificationRecyclerview = myNotificationRecyclerview;
    this.myWebinarsRecyclerview = myWebinarsRecyclerview;
    this.noArticles = noArticles;
    this.noLearningRecomendCourse = noLearningRecomendCourse;
    this.noLiveEvents = noLiveEvents;
    this.noNotification = noNotification;
    this.noRecomendCourse = noRecomendCourse;
    this.notificationCardView = notificationCardView;
    this.nursingCouncilType = nursingCouncilType;
    this.profileBottomView = profileBottomView;
    this.recomendedCoursesRecyclerviewAdapter = recomendedCoursesRecyclerviewAdapter;
    this.renewNow = renewNow;
    this.renewNowLayout = renewNowLayout;
    this.scroll = scroll;
    this.search = search;
    this.selectedLogoDashboard = selectedLogoDashboard;
    this.subscriptionsRenewalText = subscriptionsRenewalText;
    this.upArrow = upArrow;
    this.viewAllArticlesCourses = viewAllArticlesCourses;
    this.viewAllCertificates = viewAllCertificates;
    this.viewAllLearningPath = viewAllLearningPath;
    this.viewAllLiveEvents = viewAllLiveEvents;
    this.viewAllMyNotification = viewAllMyNotification;
    this.viewAllMyWebinars = viewAllMyWebinars;
    this.viewAllRecomendedCourses = viewAllRecomendedCourses;
    this.walletBottomView = walletBottomView;
    this.webinarCardView = webinarCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view object that bind received, so it is the single View to use wherever the whole
    // layout is needed.
    return rootView;
  }

  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached. Its XML layout params are therefore not
    // resolved against any parent, and it is not added anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dashboard_activity and binds it. When attachToParent is true, parent must be
   * non-null, because the new root is handed to parent.addView.
   */
  @NonNull
  public static DashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than parent.
    // parent is still used to build the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dashboard_activity, parent, false);
    if (attachToParent) {
      // Appended after parent's existing children, once inflation has finished and before any
      // lookup runs.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached. A missing id therefore throws here
    // even though the view may already sit inside parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. rootView must be a RelativeLayout containing
   * every required id; otherwise a NullPointerException or a ClassCastException follows.
   */
  @NonNull
  public static DashboardActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labelled block: each failed lookup jumps past the return at its end, leaving id set to the
    // resource that was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if articleCardview is
      // present but articles_recyclerView is absent, id still holds R.id.articles_recyclerView at
      // the break, and only that name is reported.
      id = R.id.articleCardview;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The result goes into the declared type without a check, so a view of another class under
      // this id throws ClassCastException here.
      CardView articleCardview = ViewBindings.findChildViewById(rootView, id);
      if (articleCardview == null) {
        break missingId;
      }

      id = R.id.articles_recyclerView;
      RecyclerView articlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecyclerView == null) {
        break missingId;
      }

      id = R.id.certificate_list;
      RecyclerView certificateList = ViewBindings.findChildViewById(rootView, id);
      if (certificateList == null) {
        break missingId;
      }

      id = R.id.certificateView;
      CardView certificateView = ViewBindings.findChildViewById(rootView, id);
      if (certificateView == null) {
        break missingId;
      }

      id = R.id.community;
      RelativeLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.coursesCardview;
      CardView coursesCardview = ViewBindings.findChildViewById(rootView, id);
      if (coursesCardview == null) {
        break missingId;
      }

      id = R.id.downArrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.expiryDate;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.externalEduction;
      RelativeLayout externalEduction = ViewBindings.findChildViewById(rootView, id);
      if (externalEduction == null) {
        break missingId;
      }

      id = R.id.filter;
      RelativeLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // Whichever view below rootView carries this com.onesignal.R id value is bound as home, so
      // the layout must use that same id for the lookup to succeed.
      id = com.onesignal.R.id.home;
      RelativeLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.homePageAd;
      ImageView homePageAd = ViewBindings.findChildViewById(rootView, id);
      if (homePageAd == null) {
        break missingId;
      }

      id = R.id.learningPathCardview;
      CardView learningPathCardview = ViewBindings.findChildViewById(rootView, id);
      if (learningPathCardview == null) {
        break missingId;
      }

      id = R.id.learningPathRecyclerviewDashboard;
      RecyclerView learningPathRecyclerviewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (learningPathRecyclerviewDashboard == null) {
        break missingId;
      }

      id = R.id.liveEventCardview;
      CardView liveEventCardview = ViewBindings.findChildViewById(rootView, id);
      if (liveEventCardview == null) {
        break missingId;
      }

      id = R.id.liveEventsRecyclerviewDashboard;
      RecyclerView liveEventsRecyclerviewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (liveEventsRecyclerviewDashboard == null) {
        break missingId;
      }

      id = R.id.multi_ads_recyclerview;
      RecyclerView multiAdsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (multiAdsRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_notification_recyclerview;
      RecyclerView myNotificationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myNotificationRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_webinars_recyclerview;
      RecyclerView myWebinarsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myWebinarsRecyclerview == null) {
        break missingId;
      }

      id = R.id.no_articles;
      TextView noArticles = ViewBindings.findChildViewById(rootView, id);
      if (noArticles == null) {
        break missingId;
      }

      id = R.id.no_learning_recomend_course;
      TextView noLearningRecomendCourse = ViewBindings.findChildViewById(rootView, id);
      if (noLearningRecomendCourse == null) {
        break missingId;
      }

      id = R.id.no_live_events;
      TextView noLiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (noLiveEvents == null) {
        break missingId;
      }

      id = R.id.no_notification;
      TextView noNotification = ViewBindings.findChildViewById(rootView, id);
      if (noNotification == null) {
        break missingId;
      }

      id = R.id.no_recomend_course;
      TextView noRecomendCourse = ViewBindings.findChildViewById(rootView, id);
      if (noRecomendCourse == null) {
        break missingId;
      }

      id = R.id.notificationCardView;
      CardView notificationCardView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardView == null) {
        break missingId;
      }

      id = R.id.nursingCouncilType;
      ImageView nursingCouncilType = ViewBindings.findChildViewById(rootView, id);
      if (nursingCouncilType == null) {
        break missingId;
      }

      id = R.id.profileBottomView;
      RelativeLayout profileBottomView = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomView == null) {
        break missingId;
      }

      id = R.id.recomendedCoursesRecyclerviewAdapter;
      RecyclerView recomendedCoursesRecyclerviewAdapter = ViewBindings.findChildViewById(rootView, id);
      if (recomendedCoursesRecyclerviewAdapter == null) {
        break missingId;
      }

      id = R.id.renewNow;
      Button renewNow = ViewBindings.findChildViewById(rootView, id);
      if (renewNow == null) {
        break missingId;
      }

      id = R.id.renewNowLayout;
      LinearLayout renewNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewNowLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selectedLogoDashboard;
      ImageView selectedLogoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (selectedLogoDashboard == null) {
        break missingId;
      }

      id = R.id.subscriptionsRenewalText;
      TextView subscriptionsRenewalText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRenewalText == null) {
        break missingId;
      }

      id = R.id.upArrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.viewAllArticlesCourses;
      TextView viewAllArticlesCourses = ViewBindings.findChildViewById(rootView, id);
      if (viewAllArticlesCourses == null) {
        break missingId;
      }

      id = R.id.viewAllCertificates;
      TextView viewAllCertificates = ViewBindings.findChildViewById(rootView, id);
      if (viewAllCertificates == null) {
        break missingId;
      }

      id = R.id.viewAllLearningPath;
      TextView viewAllLearningPath = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLearningPath == null) {
        break missingId;
      }

      id = R.id.viewAllLiveEvents;
      TextView viewAllLiveEvents = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLiveEvents == null) {
        break missingId;
      }

      id = R.id.viewAllMyNotification;
      TextView viewAllMyNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewAllMyNotification == null) {
        break missingId;
      }

      id = R.id.viewAllMyWebinars;
      TextView viewAllMyWebinars = ViewBindings.findChildViewById(rootView, id);
      if (viewAllMyWebinars == null) {
        break missingId;
      }

      id = R.id.viewAllRecomendedCourses;
      TextView viewAllRecomendedCourses = ViewBindings.findChildViewById(rootView, id);
      if (viewAllRecomendedCourses == null) {
        break missingId;
      }

      id = R.id.walletBottomView;
      RelativeLayout walletBottomView = ViewBindings.findChildViewById(rootView, id);
      if (walletBottomView == null) {
        break missingId;
      }

      // Last lookup. Falling through to the return below means all forty-four views were found.
      id = R.id.webinarCardView;
      CardView webinarCardView = ViewBindings.findChildViewById(rootView, id);
      if (webinarCardView == null) {
        break missingId;
      }

      // The cast to RelativeLayout fixes the type that getRoot reports. It runs only after every
      // lookup succeeded, so a wrong root type shows up only on a tree whose ids all match.
      return new DashboardActivityBinding((RelativeLayout) rootView, articleCardview,
          articlesRecyclerView, certificateList, certificateView, community, coursesCardview,
          downArrow, expiryDate, externalEduction, filter, home, homePageAd, learningPathCardview,
          learningPathRecyclerviewDashboard, liveEventCardview, liveEventsRecyclerviewDashboard,
          multiAdsRecyclerview, myNotificationRecyclerview, myWebinarsRecyclerview, noArticles,
          noLearningRecomendCourse, noLiveEvents, noNotification, noRecomendCourse,
          notificationCardView, nursingCouncilType, profileBottomView,
          recomendedCoursesRecyclerviewAdapter, renewNow, renewNowLayout, scroll, search,
          selectedLogoDashboard, subscriptionsRenewalText, upArrow, viewAllArticlesCourses,
          viewAllCertificates, viewAllLearningPath, viewAllLiveEvents, viewAllMyNotification,
          viewAllMyWebinars, viewAllRecomendedCourses, walletBottomView, webinarCardView);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For instance,
    // if only the last lookup failed, the name is com.zallalio.wcea:id/webinarCardView.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked exception instead of a null result, so bind never hands back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
