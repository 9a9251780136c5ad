package com.zallalio.wcea.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zallalio.wcea.R;
import com.zallalio.wcea.data.model.Course;
import com.zallalio.wcea.data.model.LearningPathResponse;
import com.zallalio.wcea.data.model.LessonsItem;
import com.zallalio.wcea.data.model.MessageEvent;
import com.zallalio.wcea.data.model.ModulesItem;
import com.zallalio.wcea.presentation.learning_path.CourseItemAdapter;
import com.zallalio.wcea.presentation.learning_path.LearningPathCourseDetailActivity;
import com.zallalio.wcea.presentation.learning_path.LearningPathDataUpdater;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity;
import com.zallalio.wcea.presentation.learning_path.ScormPlayerForLearningPathActivity;
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity;
import com.zallalio.wcea.utils.CourseUpdateChecker;
import com.zallalio.wcea.utils.Extras;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Collapsible card view that shows one lesson of a learning path: a title, a summary line counting
 * the lesson's modules and the tests they use, and a RecyclerView of modules. setData must run
 * before the card is used, because the start button, the module click handlers and the event
 * handler all read the module list it stores. Tapping a module opens a detail screen with the
 * course serialized as JSON in the intent. While attached, the card listens on the default
 * EventBus to mark downloaded modules and refresh its list. Several paths cast the host context to
 * LearningPathDetailActivity, so the card must be placed inside that activity.
 */
public class CollapibleCardForModule extends FrameLayout {
    private View mTitleContainer;
    private TextView mCardTitle;
    private ImageView mExpandIcon;
    private LinearLayout mContentLayout;
    private RecyclerView mRecyclerView;
    private Button mStartLession;
    private TextView mModuleDetailTextView;
    /**
     * Starts true, so the first title tap collapses the card.
     */
    private boolean mExpanded = true;
    private List<ModulesItem> mModuleList;
    private CourseItemAdapter courseItemAdapter;
    /**
     * Kept as a field so the dialog's own OK listener can reach it and dismiss it.
     */
    AlertDialog alertDialog = null;
    /**
     * Passed to the detail screen as an intent extra; false unless setCategoryLabelVisibility
     * changes it.
     */
    public boolean showCategoryLabel = false;
    /**
     * When non-null, replaces the codes on a course before it is sent to the detail screen.
     */
    public List<String> codes;

    public CollapibleCardForModule(Context context) {
        this(context, null);
    }

    public CollapibleCardForModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapibleCardForModule(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CollapsibleCard, 0, 0);
        // Index 1 of the CollapsibleCard styleable supplies the initial title; setData later
        // overwrites it with the lesson name.
        String title = a.getString(1);
        a.getString(0);
        a.getBoolean(3, false);
        // Registered in onAttachedToWindow and unregistered in onDetachedFromWindow. Each card
        // receives MessageEvents while it is attached to the window.
        a.recycle();

        LayoutInflater li = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this card, so root.getParent() in the click
        // listener is the card's own parent.
        View root = li.inflate(R.layout.collapsible_card_content_buy_now, this, true);
        mTitleContainer = root.findViewById(R.id.title_container);
        mCardTitle = root.findViewById(R.id.card_title);
        mContentLayout = root.findViewById(R.id.content_layout);
        mRecyclerView = root.findViewById(R.id.module_lession_recyclerview);
        mStartLession = root.findViewById(R.id.start_lession);
        mModuleDetailTextView = root.findViewById(R.id.module_detail);
        mCardTitle.setText(title);

        mExpandIcon = root.findViewById(R.id.expand_icon);
        final Transition toggle = TransitionInflater.from(getContext())
                .inflateTransition(R.transition.info_card_toggle);


        // Each tap flips mExpanded and runs the transition on the parent, 300 ms when expanding
        // and 200 ms when collapsing. The icon rotates to 180 degrees when expanded and back to 0
        // when collapsed.
        final OnClickListener titleClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                toggle.setDuration(mExpanded ? 300 : 200);
                TransitionManager.beginDelayedTransition((ViewGroup) (root.getParent()), toggle);
                mExpandIcon.setRotation(mExpanded ? 180 : 0);
                mExpandIcon.setActivated(mExpanded);
                mCardTitle.setActivated(mExpanded);
                if (mExpanded)
                    mContentLayout.setVisibility(VISIBLE);
                else
                    mContentLayout.setVisibility(GONE);
            }
        };

        mStartLession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Always opens the first module's course, so setData must already have supplied a
                // non-empty module list.
                Intent intent = new Intent(getContext(), ScormPlayerForLearningPathActivity.class);
                Course course = mModuleList.get(0).getDataItem();
                String courseString = new Gson().toJson(course);
                intent.putExtra(Extras.Companion.getCOURSE(), courseString);
                intent.putExtra(Extras.Companion.getIS_ARTICLE_SELECTED(), false);
                getContext().startActivity(intent);
            }
        });
        mTitleContainer.setOnClickListener(titleClickListener);

    }

    public void setCategoryLabelVisibility(boolean visibilityState) {
        showCategoryLabel = visibilityState;
    }

    /**
     * Stores the modules, rebuilds the summary line and replaces the adapter. The click callbacks
     * capture this call's list and trainingId.
     */
    public void setData(String trainingId, LessonsItem lesson, final List<ModulesItem> modulesItems) {
        mModuleList = modulesItems;
        mCardTitle.setText(lesson.getName());
        setModuleDetails(modulesItems);
        courseItemAdapter = new CourseItemAdapter(getContext(), modulesItems);
        courseItemAdapter.setCourseClickListener(new CourseItemAdapter.CourseClickListener() {
            @Override
            public void itemClicked(int pos) {
                navigateToDetail(trainingId, modulesItems, pos);
            }

            @Override
            public void downloadClicked(int pos, ImageView imageview) {
                // The download request goes through the host activity, which receives the course
                // JSON, its id and the tapped icon view.
                LearningPathDetailActivity activity = (LearningPathDetailActivity) getContext();
                Course course = modulesItems.get(pos).getDataItem();
                String courseInString = new Gson().toJson(course);
                activity.goForDownload(courseInString, course.getId(), imageview);
            }
        });
        mRecyclerView.setAdapter(courseItemAdapter);
    }

    /**
     * A course whose content type is 4 opens LiveEventDetailActivity, and any other type opens
     * LearningPathCourseDetailActivity. Both get the same extras: the course JSON, whether this
     * module is already downloaded, the learning path id, the category-label flag and the host
     * activity's learning-path course string.
     */
    private void navigateToDetail(String trainingId, List<ModulesItem> modulesItems, int pos) {
        String courseInString;
        LearningPathDetailActivity activity = (LearningPathDetailActivity) getContext();
        Course course = modulesItems.get(pos).getDataItem();
        Intent intent = null;
        if (course.getContent_type() == 4) {
            intent = new Intent(getContext(), LiveEventDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent(getContext(), LearningPathCourseDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Codes are copied onto the course before it is serialized, so the detail screen sees them
        // in the JSON.
        if (codes != null) {
            course.setCodes(codes);
        }
        courseInString = new Gson().toJson(course);

        intent.putExtra(Extras.Companion.getCOURSE(), courseInString);
        if (modulesItems.get(pos).isDownloaded()) {
            intent.putExtra(Extras.Companion.getIS_ALREADY_DOWNLOADED(), true);
        } else {
            intent.putExtra(Extras.Companion.getIS_ALREADY_DOWNLOADED(), false);
        }
        intent.putExtra(Extras.Companion.getIS_FROM_LEARNING(), true);
        intent.putExtra(Extras.Companion.getLEARNING_PATH_ID(), trainingId);
        intent.putExtra(Extras.Companion.getSHOW_CATEGORY_LABEL(), showCategoryLabel);
        String lpCourse = activity.getCourseInString();
        intent.putExtra(Extras.Companion.getLEARNING_PATH_COURSE(), lpCourse);
        getContext().startActivity(intent);

    }

    /**
     * Every module counts as a course; the other counters grow only for flags equal to 1. Example:
     * three modules, two with pretest 1, none with posttest 1 and one with evaluation 1 give "3
     * courses | 2 pretest | 1 evaluation", with the labels taken from string resources. An empty
     * list gives only "0 courses".
     */
    private void setModuleDetails(List<ModulesItem> modulesItems) {
        int courseCount = 0;
        int pretestCount = 0;
        int examCount = 0;
        int evaluationCount = 0;
        for (int i = 0; i < modulesItems.size(); i++) {
            ModulesItem modulesItem = modulesItems.get(i);
                courseCount++;
                if (modulesItem.getUsePretest() == 1)
                    pretestCount++;
                if (modulesItem.getUsePosttest() == 1)
                    examCount++;
                if (modulesItem.getUseEvilStatement() == 1)
                    evaluationCount++;
        }


        String moduleDetail = String.valueOf(courseCount) + " " + getContext().getString(R.string.courses);

        if (pretestCount > 0) {
            moduleDetail = moduleDetail + " | " + pretestCount + " " + getContext().getString(R.string.pretest);
        }
        if (examCount > 0) {
            moduleDetail = moduleDetail + " | " + examCount + " " + getContext().getString(R.string.exams);
        }
        if (evaluationCount > 0) {
            moduleDetail = moduleDetail + " | " + evaluationCount + " " + getContext().getString(R.string.evaluation_statement_str);
        }
        mModuleDetailTextView.setText(moduleDetail);
    }


    /**
     * Reads the learning-path JSON cached in Prefs under the training id and returns true only
     * when its configuration's isSequenced value is 1.
     */
    private boolean isSequence(String trainingId) {
        String json = Prefs.getString(trainingId, "");
        List<LessonsItem> lessonsItems = new ArrayList<>();
        List<ModulesItem> modulesItems = new ArrayList<>();

        LearningPathResponse trainingDetailResponse = new Gson().fromJson(json, LearningPathResponse.class);

        if (trainingDetailResponse.getPayload().getConfiguration().getIsSequenced() == 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Delegates to LearningPathDataUpdater to find the last completed module for the given
     * training.
     */
    private ModulesItem checkForSequence(String trainingId) {
        ModulesItem modulesItem = LearningPathDataUpdater.getLastCompletedCourse(trainingId);
        return modulesItem;
    }

    /**
     * Builds a dialog with the learning-path title, the complete-in-sequence message and an OK
     * button that dismisses it.
     */
    private void raiseDialogForSequenceOrder() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setTitle(getContext().getString(R.string.learning_path));
        dialogBuilder.setMessage(getContext().getString(R.string.complete_in_sequence));
        dialogBuilder.setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                alertDialog.dismiss();
            }
        });

        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (!event.isFinalExamOrPreTest()) {
            String courseId = event.getId();
            for (int i = 0; i < mModuleList.size(); i++) {
                ModulesItem modulesItem = mModuleList.get(i);

                if (courseId != null && courseId.equals("" + modulesItem.getTrainingId())) {
                    modulesItem.setDownloaded(true);
                    Course course = modulesItem.getDataItem();
                    LearningPathDetailActivity activity = (LearningPathDetailActivity) getContext();
                    CourseUpdateChecker courseUpdateChecker = new CourseUpdateChecker();
                    courseUpdateChecker.insertCourseDownloadedDate(course, getContext(), Calendar.getInstance().getTime());
                    activity.saveToWallet(course);
                }
            }
            courseItemAdapter.notifyDataSetChanged();
        } else {
            // show final exam button layout
            LearningPathDetailActivity activity = (LearningPathDetailActivity) getContext();
            activity.updateFinalExamOrButtonLayout();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus requires at least one @Subscribe method on the registered object, which
        // onMessageEvent provides.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must be called before a module is tapped for the codes to reach the detail screen.
     */
    public void setCodes(List<String> codes) {
        this.codes = codes;
    }
}
