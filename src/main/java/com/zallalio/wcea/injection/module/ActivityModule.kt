/*
 * Lists the activities that dagger.android can inject. For each abstract method, Dagger generates
 * a subcomponent for the return type and binds that subcomponent's factory into the injector map,
 * keyed by activity class. The subcomponents are children of the component that installs this
 * module, so the activities see its singleton bindings, and none declares extra modules of its
 * own. Injecting an activity that is not listed here fails at runtime, because no factory is found
 * for its class.
 */
package com.zallalio.wcea.injection.module

import com.zallalio.wcea.presentation.ForgetPassword.ForgetPassword
import com.zallalio.wcea.presentation.certificate_viewer.CertificateViewer
import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity
import com.zallalio.wcea.presentation.council.CouncilActivity
import com.zallalio.wcea.presentation.course_completion.CourseCompletedActivity
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity
import com.zallalio.wcea.presentation.exams.ExamView
import com.zallalio.wcea.presentation.externanal_education.AddLiveEvent
import com.zallalio.wcea.presentation.externanal_education.addeducation.AddExternalEducationActivity
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity
import com.zallalio.wcea.presentation.filter.FilterActivity
import com.zallalio.wcea.presentation.filter.FilterListActivity
import com.zallalio.wcea.presentation.learning_path.LearningPathCourseDetailActivity
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity
import com.zallalio.wcea.presentation.learning_path.ScormPlayerForLearningPathActivity
import com.zallalio.wcea.presentation.licence.LicenceActivity
import com.zallalio.wcea.presentation.main.HomeActivity
import com.zallalio.wcea.presentation.main.WebinarNewListingActivity
import com.zallalio.wcea.presentation.my_notification.MyNotificationActivity
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity
import com.zallalio.wcea.presentation.preview.PreviewActivity
import com.zallalio.wcea.presentation.profile.BarCodeScannerActivity
import com.zallalio.wcea.presentation.profile.ProfileActivity
import com.zallalio.wcea.presentation.rating.RatingActivity
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormActivity
import com.zallalio.wcea.presentation.registration.ProfileSetupActivity
import com.zallalio.wcea.presentation.registration.auth.LoginActivity
import com.zallalio.wcea.presentation.role_filter.RoleFilterActivity
import com.zallalio.wcea.presentation.role_filter.RoleFilterDrawerActivity
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity
import com.zallalio.wcea.presentation.scorm_player.WebviewForExternalLinksActivity
import com.zallalio.wcea.presentation.social_group.PostToTimeLineActivity
import com.zallalio.wcea.presentation.social_group.SocialConnectActivity
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity
import com.zallalio.wcea.presentation.splash.SplashActivity
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity
import com.zallalio.wcea.presentation.validation_form.ValidationFormActivity
import com.zallalio.wcea.presentation.wallet.WalletActivity
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity

import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
abstract class ActivityModule {


    /**
     * Only the return type matters to Dagger. The method is never called and its name is free,
     * which is why the names here follow no single pattern.
     */
    @ContributesAndroidInjector
    abstract fun contributeSplashActivity() : SplashActivity

    @ContributesAndroidInjector
    abstract fun contributeLoginActivity() : LoginActivity

    @ContributesAndroidInjector
    abstract fun contributeForgetPasswordActivity() : ForgetPassword

    @ContributesAndroidInjector
    abstract fun contributeHomeActivity() : HomeActivity

    /**
     * Lookup uses the activity's exact runtime class, so a subclass of a listed activity still
     * needs an entry of its own.
     */
    @ContributesAndroidInjector
    abstract fun contributeDashboardActivity() : DashBoardActivity

    /**
     * This class and ScormPlayerForLearningPathActivity below are distinct classes, so each needs
     * its own entry, and neither injector covers the other.
     */
    @ContributesAndroidInjector
    abstract fun contributeScormPlayerActivity() : ScormPlayerActivity

    @ContributesAndroidInjector
    abstract fun contributeRatingActivity() : RatingActivity

    @ContributesAndroidInjector
    abstract fun contributeEvaluationActivity() : EvaluationActivity

    @ContributesAndroidInjector
    abstract fun contributePreviewActivity() : PreviewActivity

    /**
     * No scope annotation sits on these methods, so the generated subcomponents are unscoped. A
     * binding that must be reused across injections has to come from the parent's singletons.
     */
    @ContributesAndroidInjector
    abstract fun contributeProfileSetupActivity() : ProfileSetupActivity

    @ContributesAndroidInjector
    abstract fun contributeProfileActivity() : ProfileActivity

    /**
     * Listing the same activity twice would bind two factories under one map key and fail at
     * compile time.
     */
    @ContributesAndroidInjector
    abstract fun changePasswordActivity() : ChangePasswordActivity

    @ContributesAndroidInjector
    abstract fun contributeExamViewActivity() : ExamView

    @ContributesAndroidInjector
    abstract fun contributeSocialConnectActivity() : SocialConnectActivity

    @ContributesAndroidInjector
    abstract fun contributeSocialGroupActivity() : SocialGroupActivity

    @ContributesAndroidInjector
    abstract fun contributePostToTimeLineActivity() : PostToTimeLineActivity

    @ContributesAndroidInjector
    abstract fun contributeWalletActivity() : WalletActivity

    @ContributesAndroidInjector
    abstract fun contributeMyNotificationActivity() : MyNotificationActivity

    @ContributesAndroidInjector
    abstract fun contributeExternalEducationActivity() : ExternalEducationActivity

    @ContributesAndroidInjector
    abstract fun contributeCouncilActivity() : CouncilActivity

    @ContributesAndroidInjector
    abstract fun contributeLicenceActivity() : LicenceActivity

    /**
     * The entries are independent of each other, so their order in this class has no effect on
     * which injector an activity receives.
     */
    @ContributesAndroidInjector
    abstract fun contributeCertificateViewer() : CertificateViewer

    @ContributesAndroidInjector
    abstract fun contributeTermsAndCondition() : TermAndConditionActivity

    @ContributesAndroidInjector
    abstract fun validationForm() : ValidationFormActivity

    @ContributesAndroidInjector
    abstract fun pretestActivity() : PreTestViewActivity

    @ContributesAndroidInjector
    abstract fun liveEventDetailActivity() : LiveEventDetailActivity

    @ContributesAndroidInjector
    abstract fun webviewForExternalLinks() : WebviewForExternalLinksActivity

    @ContributesAndroidInjector
    abstract fun webinarDetailActivity() : WebinarDetailActivity

    @ContributesAndroidInjector
    abstract fun courseCompletedActivity() : CourseCompletedActivity

    /**
     * The function shares its name with the returned class; Kotlin allows this, and Dagger ignores
     * the name.
     */
    @ContributesAndroidInjector
    abstract fun PaymentFormActivity() : PaymentFormActivity

    @ContributesAndroidInjector
    abstract fun addLiveEvent() : AddLiveEvent

    @ContributesAndroidInjector
    abstract fun contributeAddEducationActivity() : AddExternalEducationActivity

    @ContributesAndroidInjector
    abstract fun barCodeScanActivity() : BarCodeScannerActivity

    /**
     * A fresh subcomponent is created for each injected activity instance, so nothing bound inside
     * it outlives that one injection.
     */
    @ContributesAndroidInjector
    abstract fun contributeRoleFilterDrawerActivity() : RoleFilterDrawerActivity

    @ContributesAndroidInjector
    abstract fun contributeRoleFilterActivity() : RoleFilterActivity

    @ContributesAndroidInjector
    abstract fun contributeFilterActivity() : FilterActivity

    @ContributesAndroidInjector
    abstract fun contributeFilterListActivity() : FilterListActivity

    @ContributesAndroidInjector
    abstract fun learingPathCourseActivity() : LearningPathCourseDetailActivity

    @ContributesAndroidInjector
    abstract fun learningPathActivity() : LearningPathDetailActivity

    @ContributesAndroidInjector
    abstract fun scormPlayerForLearningPath() : ScormPlayerForLearningPathActivity

    /**
     * A new activity that injects dependencies must be added here as another such method, with its
     * class imported at the top.
     */
    @ContributesAndroidInjector
    abstract fun webinarNewListingActivity() : WebinarNewListingActivity
}
