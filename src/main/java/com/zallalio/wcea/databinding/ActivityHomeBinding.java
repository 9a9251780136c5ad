/*
 * Binds the views of the activity_home layout to typed fields, so callers reach each child through
 * a field instead of looking it up by id. Both inflate overloads inflate the layout and pass the
 * result to bind. bind is the only path to the private constructor. It looks up every listed id
 * under the root and stops at the first one that is absent, reporting it by resource name;
 * otherwise it builds an instance holding all the views. The root itself must be a DrawerLayout.
 */
package com.zallalio.wcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zallalio.wcea.R;

/**
 * Holds one final reference per view, each set once in the constructor. Because bind rejects a
 * layout that lacks any of them, no public field is null in a constructed instance. The references
 * point at the views of one inflation, so inflating the layout again needs a new binding.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from the view passed to bind. getRoot returns this object, and
   * idParentLay holds the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView accreditors;

  @NonNull
  public final LinearLayout accreditorsView;

  @NonNull
  public final LinearLayout advanceFilterDetailsView;

  @NonNull
  public final AppBarLayout appbarView;

  @NonNull
  public final Button articles;

  @NonNull
  public final ImageView clearDescription;

  @NonNull
  public final ImageView closeAccreditors;

  @NonNull
  public final ImageView closeEducators;

  @NonNull
  public final ImageView closeGroups;

  @NonNull
  public final ImageView closeSpecialties;

  @NonNull
  public final ImageView closeTopics;

  @NonNull
  public final RelativeLayout community;

  @NonNull
  public final Button courses;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionView;

  @NonNull
  public final DotProgressBar dotProgress;

  @NonNull
  public final TextView educators;

  @NonNull
  public final LinearLayout educatorsView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RelativeLayout externalEduction;

  @NonNull
  public final FrameLayout fabFilter;

  @NonNull
  public final RelativeLayout filter;

  @NonNull
  public final FrameLayout filterBarContainer;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final LinearLayout groupView;

  @NonNull
  public final TextView groups;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final CoordinatorLayout homeParent;

  /**
   * Not filled by a lookup: bind stores the root view itself here, so this field and rootView
   * always refer to the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout idParentLay;

  @NonNull
  public final ImageView idRole;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View idView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button learningPath;

  @NonNull
  public final Button liveEvents;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resetRoleFilter;

  @NonNull
  public final MaterialCardView searchBar;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final RelativeLayout selectionTextView;

  @NonNull
  public final RelativeLayout specialityFilter;

  @NonNull
  public final TextView specialityFilterCount;

  @NonNull
  public final TextView specialties;

  @NonNull
  public final LinearLayout specialtiesView;

  @NonNull
  public final HorizontalScrollView tabLayout;

  @NonNull
  public final RelativeLayout topRightLy;

  @NonNull
  public final TextView topics;

  @NonNull
  public final LinearLayout topicsView;

  @NonNull
  public final LinearLayout viewEmpty;

  @NonNull
  public final RelativeLayout wallet;

  @NonNull
  public final Button webinars;

  /**
   * Private, so bind is the only way to build an instance. The arguments come in field declaration
   * order, and bind has already checked each of them for null.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull TextView accreditors,
      @NonNull LinearLayout accreditorsView, @NonNull LinearLayout advanceFilterDetailsView,
      @NonNull AppBarLayout appbarView, @NonNull Button articles,
      @NonNull ImageView clearDescription, @NonNull ImageView closeAccreditors,
      @NonNull ImageView closeEducators, @NonNull ImageView closeGroups,
      @NonNull ImageView closeSpecialties, @NonNull ImageView closeTopics,
      @NonNull RelativeLayout community, @NonNull Button courses, @NonNull TextView description,
      @NonNull LinearLayout descriptionView, @NonNull DotProgressBar dotProgress,
      @NonNull TextView educators, @NonNull LinearLayout educatorsView, @NonNull EditText etSearch,
      @NonNull RelativeLayout externalEduction, @NonNull FrameLayout fabFilter,
      @NonNull RelativeLayout filter, @NonNull FrameLayout filterBarContainer,
      @NonNull ImageView filterButton, @NonNull TextView filterCount,
      @NonNull LinearLayout filterView, @NonNull LinearLayout groupView, @NonNull TextView groups,
      @NonNull RelativeLayout homeLayout, @NonNull CoordinatorLayout homeParent,
      @NonNull DrawerLayout idParentLay, @NonNull ImageView idRole, @NonNull View idView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull Button learningPath,
      @NonNull Button liveEvents, @NonNull RelativeLayout profile,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resetRoleFilter,
      @NonNull MaterialCardView searchBar, @NonNull RelativeLayout searchLayout,
      @NonNull LinearLayout searchView, @NonNull TextView selectionText,
      @NonNull RelativeLayout selectionTextView, @NonNull RelativeLayout specialityFilter,
      @NonNull TextView specialityFilterCount, @NonNull TextView specialties,
      @NonNull LinearLayout specialtiesView, @NonNull HorizontalScrollView tabLayout,
      @NonNull RelativeLayout topRightLy, @NonNull TextView topics,
      @NonNull LinearLayout topicsView, @NonNull LinearLayout viewEmpty,
      @NonNull RelativeLayout wallet, @NonNull Button webinars) {
    this.rootView = rootView;
    this.accreditors = accreditors;
    this.accreditorsView = accreditorsView;
    this.advanceFilterDetailsView = advanceFilterDetailsView;
    this.appbarView = appbarView;
    this.articles = articles;
    this.clearDescription = clearDescription;
    this.closeAccreditors = closeAccreditors;
    this.closeEducators = closeEducators;
    this.closeGroups = closeGroups;
    this.closeSpecialties = closeSpecialties;
    this.closeTopics = closeTopics;
    this.community = community;
    this.courses = courses;
    this.description = description;
    this.descriptionView = descriptionView;
    this.dotProgress = dotProgress;
    this.educators = educators;
    this.educatorsView = educatorsView;
    this.etSearch = etSearch;
    this.externalEduction = externalEduction;
    this.fabFilter = fabFilter;
    this.filter = filter;
    this.filterBarContainer = filterBarContainer;
    this.filterButton = filterButton;
    this.filterCount = filterCount;
    this.filterView = filterView;
    this.groupView = groupView;
    this.groups = groups;
    this.homeLayout = homeLayout;
    this.homeParent = homeParent;
    this.idParentLay = idParentLay;
    this.idRole = idRole;
    this.idView = idView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.learningPath = learningPath;
    this.liveEvents = liveEvents;
    this.profile = profile;
    this.recyclerView = recyclerView;
    this.resetRoleFilter = resetRoleFilter;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.selectionText = selectionText;
    this.selectionTextView = selectionTextView;
    this.specialityFilter = specialityFilter;
    this.specialityFilterCount = specialityFilterCount;
    this.specialties = specialties;
    this.specialtiesView = specialtiesView;
    this.tabLayout = tabLayout;
    this.topRightLy = topRightLy;
    this.topics = topics;
    this.topicsView = topicsView;
    this.viewEmpty = viewEmpty;
    this.wallet = wallet;
    this.webinars = webinars;
  }

  /**
   * The return type is narrowed from View to DrawerLayout, which the ViewBinding interface allows
   * through a covariant override.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false so the view is added once, below. It also means inflate returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the root has already been added to parent
    // by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skips the return inside it, and falls through to the
    // throw below with id still holding the lookup that failed. Only a run in which every lookup
    // succeeds reaches the return.
    missingId: {
      id = R.id.accreditors;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // if nothing below carries the id, or if rootView is not a ViewGroup. If an id occurs more
      // than once, the first match found while walking the root's children in order is used.
      TextView accreditors = ViewBindings.findChildViewById(rootView, id);
      if (accreditors == null) {
        break missingId;
      }

      id = R.id.accreditorsView;
      // The generic result is cast to the declared type at this assignment. A view that has this
      // id but is of another class therefore fails with a ClassCastException, not the missing-view
      // error.
      LinearLayout accreditorsView = ViewBindings.findChildViewById(rootView, id);
      if (accreditorsView == null) {
        break missingId;
      }

      id = R.id.advanceFilterDetailsView;
      LinearLayout advanceFilterDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (advanceFilterDetailsView == null) {
        break missingId;
      }

      id = R.id.appbarView;
      AppBarLayout appbarView = ViewBindings.findChildViewById(rootView, id);
      if (appbarView == null) {
        break missingId;
      }

      id = R.id.articles;
      Button articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = R.id.clearDescription;
      ImageView clearDescription = ViewBindings.findChildViewById(rootView, id);
      if (clearDescription == null) {
        break missingId;
      }

      // Each field name is the id with underscores turned into camel case; for example,
      // close_accreditors gives closeAccreditors. Renaming an id in the layout needs the matching
      // lookup changed here.
      id = R.id.close_accreditors;
      ImageView closeAccreditors = ViewBindings.findChildViewById(rootView, id);
      if (closeAccreditors == null) {
        break missingId;
      }

      id = R.id.close_educators;
      ImageView closeEducators = ViewBindings.findChildViewById(rootView, id);
      if (closeEducators == null) {
        break missingId;
      }

      id = R.id.close_groups;
      ImageView closeGroups = ViewBindings.findChildViewById(rootView, id);
      if (closeGroups == null) {
        break missingId;
      }

      id = R.id.close_specialties;
      ImageView closeSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (closeSpecialties == null) {
        break missingId;
      }

      id = R.id.close_topics;
      ImageView closeTopics = ViewBindings.findChildViewById(rootView, id);
      if (closeTopics == null) {
        break missingId;
      }

      id = R.id.community;
      RelativeLayout community = ViewBindings.findChildViewById(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.courses;
      Button courses = ViewBindings.findChildViewById(rootView, id);
      if (courses == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_view;
      LinearLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.dotProgress;
      DotProgressBar dotProgress = ViewBindings.findChildViewById(rootView, id);
      if (dotProgress == null) {
        break missingId;
      }

      id = R.id.educators;
      TextView educators = ViewBindings.findChildViewById(rootView, id);
      if (educators == null) {
        break missingId;
      }

      id = R.id.educatorsView;
      LinearLayout educatorsView = ViewBindings.findChildViewById(rootView, id);
      if (educatorsView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The id and the field are used exactly as spelled. A layout id spelled any other way is not
      // found and ends in the missing-view exception.
      id = R.id.external_eduction;
      RelativeLayout externalEduction = ViewBindings.findChildViewById(rootView, id);
      if (externalEduction == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      FrameLayout fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.filter;
      RelativeLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterBarContainer;
      FrameLayout filterBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterBarContainer == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.groupView;
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.groups;
      TextView groups = ViewBindings.findChildViewById(rootView, id);
      if (groups == null) {
        break missingId;
      }

      id = R.id.home_layout;
      RelativeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_parent;
      CoordinatorLayout homeParent = ViewBindings.findChildViewById(rootView, id);
      if (homeParent == null) {
        break missingId;
      }

      // Filled from the root rather than by a lookup, since findChildViewById never returns the
      // root itself. If the root is not a DrawerLayout, this cast throws ClassCastException before
      // the remaining lookups run.
      DrawerLayout idParentLay = (DrawerLayout) rootView;

      id = R.id.idRole;
      ImageView idRole = ViewBindings.findChildViewById(rootView, id);
      if (idRole == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any class with this id passes the type check.
      id = R.id.idView;
      View idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.learning_path;
      Button learningPath = ViewBindings.findChildViewById(rootView, id);
      if (learningPath == null) {
        break missingId;
      }

      id = R.id.liveEvents;
      Button liveEvents = ViewBindings.findChildViewById(rootView, id);
      if (liveEvents == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_role_filter;
      ImageView resetRoleFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetRoleFilter == null) {
        break missingId;
      }

      id = R.id.searchBar;
      MaterialCardView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selection_text;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      id = R.id.selection_text_view;
      RelativeLayout selectionTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectionTextView == null) {
        break missingId;
      }

      id = R.id.speciality_filter;
      RelativeLayout specialityFilter = ViewBindings.findChildViewById(rootView, id);
      if (specialityFilter == null) {
        break missingId;
      }

      id = R.id.speciality_filter_count;
      TextView specialityFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (specialityFilterCount == null) {
        break missingId;
      }

      id = R.id.specialties;
      TextView specialties = ViewBindings.findChildViewById(rootView, id);
      if (specialties == null) {
        break missingId;
      }

      id = R.id.specialtiesView;
      LinearLayout specialtiesView = ViewBindings.findChildViewById(rootView, id);
      if (specialtiesView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      HorizontalScrollView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_right_ly;
      RelativeLayout topRightLy = ViewBindings.findChildViewById(rootView, id);
      if (topRightLy == null) {
        break missingId;
      }

      id = R.id.topics;
      TextView topics = ViewBindings.findChildViewById(rootView, id);
      if (topics == null) {
        break missingId;
      }

      id = R.id.topicsView;
      LinearLayout topicsView = ViewBindings.findChildViewById(rootView, id);
      if (topicsView == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.wallet;
      RelativeLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // This is the last required view. Getting past its check means every local passed to the
      // constructor is non-null.
      id = R.id.webinars;
      Button webinars = ViewBindings.findChildViewById(rootView, id);
      if (webinars == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as idParentLay, so
      // getRoot() and idParentLay can be used interchangeably.
      return new ActivityHomeBinding((DrawerLayout) rootView, accreditors, accreditorsView,
          advanceFilterDetailsView, appbarView, articles, clearDescription, closeAccreditors,
          closeEducators, closeGroups, closeSpecialties, closeTopics, community, courses,
          description, descriptionView, dotProgress, educators, educatorsView, etSearch,
          externalEduction, fabFilter, filter, filterBarContainer, filterButton, filterCount,
          filterView, groupView, groups, homeLayout, homeParent, idParentLay, idRole, idView,
          ivBack, ivClose, learningPath, liveEvents, profile, recyclerView, resetRoleFilter,
          searchBar, searchLayout, searchView, selectionText, selectionTextView, specialityFilter,
          specialityFilterCount, specialties, specialtiesView, tabLayout, topRightLy, topics,
          topicsView, viewEmpty, wallet, webinars);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, suppose accreditors and accreditorsView are found but advanceFilterDetailsView is
    // absent. id still holds R.id.advanceFilterDetailsView when the block is left, so the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the failing one never run. A layout lacking several views reports only the
    // earliest in the order above, and supplying it may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
