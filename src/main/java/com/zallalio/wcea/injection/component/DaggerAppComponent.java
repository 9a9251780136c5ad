/*
 * Builds the app's object graph. A Builder takes a required AppModule and an optional ApiModule,
 * and the private constructor runs initialize and then initialize2, which assign every provider
 * field in dependency order. Databases, DAOs, OkHttp clients, Retrofit instances, API interfaces,
 * WorkManager, Gson, DownloadHandler and the ViewModel factory sit behind DoubleCheck providers,
 * so each is created on its first get() and reused after that; repository, use-case and ViewModel
 * factories are not wrapped, and this class keeps none of their results. inject(ApplicationClass)
 * gives the application three DispatchingAndroidInjector objects, keyed by Activity,
 * BroadcastReceiver and Service class, whose values are providers of per-class subcomponent
 * builders. When one of those objects is injected, its builder is seeded and built, and the
 * subcomponent calls back into the matching private injectXxx method here, which reads the
 * component's shared providers.
 */
package com.zallalio.wcea.injection.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.zallalio.wcea.common.ApplicationClass;
import com.zallalio.wcea.common.ApplicationClass_MembersInjector;
import com.zallalio.wcea.dao.CoursesDao;
import com.zallalio.wcea.dao.DownloadDataDao;
import com.zallalio.wcea.dao.ExamDao;
import com.zallalio.wcea.dao.NotificationDao;
import com.zallalio.wcea.dao.ScormDataDao;
import com.zallalio.wcea.data.api.ApiInterface;
import com.zallalio.wcea.data.api.AuthApiInterface;
import com.zallalio.wcea.data.api.ProfileApiInterface;
import com.zallalio.wcea.data.repository.AuthRepository;
import com.zallalio.wcea.data.repository.AuthRepository_Factory;
import com.zallalio.wcea.data.repository.ExternalRepository_Factory;
import com.zallalio.wcea.data.repository.FilterRepository_Factory;
import com.zallalio.wcea.data.repository.HomeRepository;
import com.zallalio.wcea.data.repository.HomeRepository_Factory;
import com.zallalio.wcea.data.repository.LicenceRepository_Factory;
import com.zallalio.wcea.data.repository.LiveEventRepository_Factory;
import com.zallalio.wcea.data.repository.ProfileRepository;
import com.zallalio.wcea.data.repository.ProfileRepository_Factory;
import com.zallalio.wcea.data.repository.SocialConnectRepository_Factory;
import com.zallalio.wcea.data.repository.SplashRepository_Factory;
import com.zallalio.wcea.data.repository.WebinarsRepository_Factory;
import com.zallalio.wcea.db.AppdataBase;
import com.zallalio.wcea.db.ScormDb;
import com.zallalio.wcea.domain.AuthUseCase;
import com.zallalio.wcea.domain.AuthUseCase_Factory;
import com.zallalio.wcea.domain.ExternalUseCase_Factory;
import com.zallalio.wcea.domain.FilterCase_Factory;
import com.zallalio.wcea.domain.HomeUseCase;
import com.zallalio.wcea.domain.HomeUseCase_Factory;
import com.zallalio.wcea.domain.LicenceUseCase_Factory;
import com.zallalio.wcea.domain.LiveEventUseCase_Factory;
import com.zallalio.wcea.domain.NotificationUseCase;
import com.zallalio.wcea.domain.PreviewUseCase;
import com.zallalio.wcea.domain.PreviewUseCase_Factory;
import com.zallalio.wcea.domain.ProfileUseCase;
import com.zallalio.wcea.domain.ProfileUseCase_Factory;
import com.zallalio.wcea.domain.ScormPlayerUseCase_Factory;
import com.zallalio.wcea.domain.SocialUseCase_Factory;
import com.zallalio.wcea.domain.SplashUseCase_Factory;
import com.zallalio.wcea.domain.WalletUseCase_Factory;
import com.zallalio.wcea.domain.WebinarsUsecase_Factory;
import com.zallalio.wcea.download.DownloadHandler;
import com.zallalio.wcea.download.DownloadWorker;
import com.zallalio.wcea.download.EncrptedManager;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory;
import com.zallalio.wcea.injection.factory.DaggerViewModelFactory_Factory;
import com.zallalio.wcea.injection.module.ActivityModule_AddLiveEvent;
import com.zallalio.wcea.injection.module.ActivityModule_BarCodeScanActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ChangePasswordActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeAddEducationActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeCertificateViewer;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeCouncilActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeDashboardActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeEvaluationActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeExamViewActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeExternalEducationActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeFilterActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeFilterListActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeForgetPasswordActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeHomeActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeLicenceActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeLoginActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeMyNotificationActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributePostToTimeLineActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributePreviewActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeProfileActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeProfileSetupActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeRatingActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeRoleFilterActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeRoleFilterDrawerActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeScormPlayerActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeSocialConnectActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeSocialGroupActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeSplashActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeTermsAndCondition;
import com.zallalio.wcea.injection.module.ActivityModule_ContributeWalletActivity;
import com.zallalio.wcea.injection.module.ActivityModule_CourseCompletedActivity;
import com.zallalio.wcea.injection.module.ActivityModule_LearingPathCourseActivity;
import com.zallalio.wcea.injection.module.ActivityModule_LearningPathActivity;
import com.zallalio.wcea.injection.module.ActivityModule_LiveEventDetailActivity;
import com.zallalio.wcea.injection.module.ActivityModule_PaymentFormActivity;
import com.zallalio.wcea.injection.module.ActivityModule_PretestActivity;
import com.zallalio.wcea.injection.module.ActivityModule_ScormPlayerForLearningPath;
import com.zallalio.wcea.injection.module.ActivityModule_ValidationForm;
import com.zallalio.wcea.injection.module.ActivityModule_WebinarDetailActivity;
import com.zallalio.wcea.injection.module.ActivityModule_WebinarNewListingActivity;
import com.zallalio.wcea.injection.module.ActivityModule_WebviewForExternalLinks;
import com.zallalio.wcea.injection.module.ApiModule;
import com.zallalio.wcea.injection.module.ApiModule_GetNetworkTimeoutInSecondsFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideApiInterfaceFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideAuthApiInterfaceFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideLoggingInterceptorFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideOkHttpClientAuthFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideOkHttpClientFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideProfileApiInterfaceFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideRetrofitAuthFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideRetrofitFactory;
import com.zallalio.wcea.injection.module.ApiModule_ProvideRetrofitNoAuthFactory;
import com.zallalio.wcea.injection.module.AppModule;
import com.zallalio.wcea.injection.module.AppModule_ProvideApplicationClassFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideContextFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideCourseDao$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideDb$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideDownloadDataDao$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideDownloadHandler$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideExamDao$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideGson$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideNotificationDao$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideNotificationUseCase$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideScormDao$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideScormDb$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.AppModule_ProvideWorkManager$app_prodReleaseFactory;
import com.zallalio.wcea.injection.module.BroadcastModule_ContributeNetworkChangeReceiver;
import com.zallalio.wcea.injection.module.ServiceBuilderModule_ContributeMyService$app_prodRelease;
import com.zallalio.wcea.one_signal.WceaNotificationReceivedHandler;
import com.zallalio.wcea.presentation.ForgetPassword.ForgetPassword;
import com.zallalio.wcea.presentation.ForgetPassword.ForgetPasswordViewModel;
import com.zallalio.wcea.presentation.ForgetPassword.ForgetPasswordViewModel_Factory;
import com.zallalio.wcea.presentation.ForgetPassword.ForgetPassword_MembersInjector;
import com.zallalio.wcea.presentation.certificate_viewer.CertificateViewer;
import com.zallalio.wcea.presentation.certificate_viewer.CertificateViewer_MembersInjector;
import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity;
import com.zallalio.wcea.presentation.change_password.ChangePasswordActivity_MembersInjector;
import com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel;
import com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel_Factory;
import com.zallalio.wcea.presentation.council.CouncilActivity;
import com.zallalio.wcea.presentation.council.CouncilActivity_MembersInjector;
import com.zallalio.wcea.presentation.council.CouncilViewModel;
import com.zallalio.wcea.presentation.council.CouncilViewModel_Factory;
import com.zallalio.wcea.presentation.course_completion.CourseCompletedActivity;
import com.zallalio.wcea.presentation.course_completion.CourseCompletedActivity_MembersInjector;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity;
import com.zallalio.wcea.presentation.dashboard.DashBoardActivity_MembersInjector;
import com.zallalio.wcea.presentation.dashboard.DashBoardViewModel;
import com.zallalio.wcea.presentation.dashboard.DashBoardViewModel_Factory;
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity;
import com.zallalio.wcea.presentation.evaluation.EvaluationActivity_MembersInjector;
import com.zallalio.wcea.presentation.exams.ExamView;
import com.zallalio.wcea.presentation.exams.ExamView_MembersInjector;
import com.zallalio.wcea.presentation.externanal_education.AddLiveEvent;
import com.zallalio.wcea.presentation.externanal_education.AddLiveEvent_MembersInjector;
import com.zallalio.wcea.presentation.externanal_education.addeducation.AddExternalEducationActivity;
import com.zallalio.wcea.presentation.externanal_education.addeducation.AddExternalEducationActivity_MembersInjector;
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity;
import com.zallalio.wcea.presentation.externanal_education.addeducation.ExternalEducationActivity_MembersInjector;
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddEducationViewModel;
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddEducationViewModel_Factory;
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddLiveEventViewModel;
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddLiveEventViewModel_Factory;
import com.zallalio.wcea.presentation.externanal_education.ui.externaleducationlist.ExternalEducationViewModel;
import com.zallalio.wcea.presentation.externanal_education.ui.externaleducationlist.ExternalEducationViewModel_Factory;
import com.zallalio.wcea.presentation.filter.FilterActivity;
import com.zallalio.wcea.presentation.filter.FilterActivity_MembersInjector;
import com.zallalio.wcea.presentation.filter.FilterListActivity;
import com.zallalio.wcea.presentation.filter.FilterViewModel;
import com.zallalio.wcea.presentation.filter.FilterViewModel_Factory;
import com.zallalio.wcea.presentation.learning_path.LearningPathCourseDetailActivity;
import com.zallalio.wcea.presentation.learning_path.LearningPathCourseDetailActivity_MembersInjector;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailActivity_MembersInjector;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailViewModel;
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailViewModel_Factory;
import com.zallalio.wcea.presentation.learning_path.ScormPlayerForLearningPathActivity;
import com.zallalio.wcea.presentation.learning_path.ScormPlayerForLearningPathActivity_MembersInjector;
import com.zallalio.wcea.presentation.licence.LicenceActivity;
import com.zallalio.wcea.presentation.licence.LicenceActivity_MembersInjector;
import com.zallalio.wcea.presentation.licence.LicenceModelView;
import com.zallalio.wcea.presentation.licence.LicenceModelView_Factory;
import com.zallalio.wcea.presentation.main.HomeActivity;
import com.zallalio.wcea.presentation.main.HomeActivity_MembersInjector;
import com.zallalio.wcea.presentation.main.HomeViewModel;
import com.zallalio.wcea.presentation.main.HomeViewModel_Factory;
import com.zallalio.wcea.presentation.main.WebinarNewListingActivity;
import com.zallalio.wcea.presentation.main.WebinarNewListingActivity_MembersInjector;
import com.zallalio.wcea.presentation.my_notification.MyNotificationActivity;
import com.zallalio.wcea.presentation.my_notification.MyNotificationActivity_MembersInjector;
import com.zallalio.wcea.presentation.my_notification.MyNotificationViewModel;
import com.zallalio.wcea.presentation.my_notification.MyNotificationViewModel_Factory;
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity;
import com.zallalio.wcea.presentation.pretest.PreTestViewActivity_MembersInjector;
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity;
import com.zallalio.wcea.presentation.preview.LiveEventDetailActivity_MembersInjector;
import com.zallalio.wcea.presentation.preview.PreviewActivity;
import com.zallalio.wcea.presentation.preview.PreviewActivity_MembersInjector;
import com.zallalio.wcea.presentation.preview.PreviewViewModel;
import com.zallalio.wcea.presentation.preview.PreviewViewModel_Factory;
import com.zallalio.wcea.presentation.profile.BarCodeScannerActivity;
import com.zallalio.wcea.presentation.profile.BarCodeScannerActivity_MembersInjector;
import com.zallalio.wcea.presentation.profile.ProfileActivity;
import com.zallalio.wcea.presentation.profile.ProfileActivity_MembersInjector;
import com.zallalio.wcea.presentation.profile.ProfileViewModel;
import com.zallalio.wcea.presentation.profile.ProfileViewModel_Factory;
import com.zallalio.wcea.presentation.rating.RatingActivity;
import com.zallalio.wcea.presentation.rating.RatingActivity_MembersInjector;
import com.zallalio.wcea.presentation.rating.RatingViewModel;
import com.zallalio.wcea.presentation.rating.RatingViewModel_Factory;
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormActivity;
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormActivity_MembersInjector;
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormViewModel;
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormViewModel_Factory;
import com.zallalio.wcea.presentation.registration.ProfileSetupActivity;
import com.zallalio.wcea.presentation.registration.ProfileSetupActivity_MembersInjector;
import com.zallalio.wcea.presentation.registration.ProfileSetupViewModel;
import com.zallalio.wcea.presentation.registration.ProfileSetupViewModel_Factory;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity_MembersInjector;
import com.zallalio.wcea.presentation.registration.auth.LoginViewModel;
import com.zallalio.wcea.presentation.registration.auth.LoginViewModel_Factory;
import com.zallalio.wcea.presentation.role_filter.RoleFilterActivity;
import com.zallalio.wcea.presentation.role_filter.RoleFilterActivity_MembersInjector;
import com.zallalio.wcea.presentation.role_filter.RoleFilterDrawerActivity;
import com.zallalio.wcea.presentation.role_filter.RoleFilterDrawerActivity_MembersInjector;
import com.zallalio.wcea.presentation.role_filter.RoleViewModel;
import com.zallalio.wcea.presentation.role_filter.RoleViewModel_Factory;
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity;
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerActivity_MembersInjector;
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerViewModel;
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerViewModel_Factory;
import com.zallalio.wcea.presentation.scorm_player.WebviewForExternalLinksActivity;
import com.zallalio.wcea.presentation.social_group.PostToTimeLineActivity;
import com.zallalio.wcea.presentation.social_group.PostToTimeLineActivity_MembersInjector;
import com.zallalio.wcea.presentation.social_group.PostToTimelineViewModel;
import com.zallalio.wcea.presentation.social_group.PostToTimelineViewModel_Factory;
import com.zallalio.wcea.presentation.social_group.SocialConnectActivity;
import com.zallalio.wcea.presentation.social_group.SocialConnectActivity_MembersInjector;
import com.zallalio.wcea.presentation.social_group.SocialConnectViewModel;
import com.zallalio.wcea.presentation.social_group.SocialConnectViewModel_Factory;
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity;
import com.zallalio.wcea.presentation.splash.SplashActivity;
import com.zallalio.wcea.presentation.splash.SplashActivity_MembersInjector;
import com.zallalio.wcea.presentation.splash.SplashViewModel;
import com.zallalio.wcea.presentation.splash.SplashViewModel_Factory;
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity;
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionActivity_MembersInjector;
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionViewModel;
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionViewModel_Factory;
import com.zallalio.wcea.presentation.validation_form.ValidationFormActivity;
import com.zallalio.wcea.presentation.wallet.WalletActivity;
import com.zallalio.wcea.presentation.wallet.WalletActivity_MembersInjector;
import com.zallalio.wcea.presentation.wallet.WalletViewModel;
import com.zallalio.wcea.presentation.wallet.WalletViewModel_Factory;
import com.zallalio.wcea.presentation.webinars.AllWebinarsViewModel;
import com.zallalio.wcea.presentation.webinars.AllWebinarsViewModel_Factory;
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity;
import com.zallalio.wcea.presentation.webinars.WebinarDetailActivity_MembersInjector;
import com.zallalio.wcea.presentation.webinars.WebinarDetailViewModel;
import com.zallalio.wcea.presentation.webinars.WebinarDetailViewModel_Factory;
import com.zallalio.wcea.presentation.webinars.WebinarListingViewModel;
import com.zallalio.wcea.presentation.webinars.WebinarListingViewModel_Factory;
import com.zallalio.wcea.receiver.DownloadCompleteReceiver;
import com.zallalio.wcea.receiver.NetworkChangeReceiver;
import com.zallalio.wcea.receiver.NetworkChangeReceiver_Factory;
import com.zallalio.wcea.receiver.NetworkChangeReceiver_MembersInjector;
import com.zallalio.wcea.services.UpdateLicenceService;
import com.zallalio.wcea.services.UpdateLicenceService_MembersInjector;
import com.zallalio.wcea.services.UploadExamService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The suppression covers the casts to the raw Provider type in the activity and ViewModel map
 * builders and the two singleton maps, where each specific provider is stored under a wider
 * generic value type.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Memoized source of the ApplicationClass from AppModule. The main database, the Scorm
     * database, WorkManager and AuthRepository are all built from it, so initialize assigns it
     * before any of them.
     */
    private Provider<ApplicationClass> provideApplicationClassProvider;
    /**
     * The component's single AppdataBase, opened on the first get(). The course, download-data,
     * exam and notification DAOs and NotificationUseCase all come from it, and LoginViewModel and
     * ProfileActivity also receive it directly.
     */
    private Provider<AppdataBase> provideDb$app_prodReleaseProvider;
    /**
     * Read only by injectApplicationClass, which hands this DAO to ApplicationClass. Because it is
     * memoized, it is the same DAO object the database provider produced on first use.
     */
    private Provider<NotificationDao> provideNotificationDao$app_prodReleaseProvider;
    /**
     * First of 41 activity builder providers. Each get() returns a new builder, because a builder
     * keeps the seed instance for one injection. Every one of these fields is a value in
     * getMapOfClassOfAndProviderOfFactoryOf, and every one must be assigned in initialize before
     * that map is built.
     */
    private Provider<ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Builder> filterActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent.Builder> profileActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeLicenceActivity.LicenceActivitySubcomponent.Builder> licenceActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeWalletActivity.WalletActivitySubcomponent.Builder> walletActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder> previewActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeScormPlayerActivity.ScormPlayerActivitySubcomponent.Builder> scormPlayerActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeFilterListActivity.FilterListActivitySubcomponent.Builder> filterListActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeDashboardActivity.DashBoardActivitySubcomponent.Builder> dashBoardActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeMyNotificationActivity.MyNotificationActivitySubcomponent.Builder> myNotificationActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeProfileSetupActivity.ProfileSetupActivitySubcomponent.Builder> profileSetupActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeCouncilActivity.CouncilActivitySubcomponent.Builder> councilActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder> changePasswordActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeTermsAndCondition.TermAndConditionActivitySubcomponent.Builder> termAndConditionActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeRoleFilterActivity.RoleFilterActivitySubcomponent.Builder> roleFilterActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeForgetPasswordActivity.ForgetPasswordSubcomponent.Builder> forgetPasswordSubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeRoleFilterDrawerActivity.RoleFilterDrawerActivitySubcomponent.Builder> roleFilterDrawerActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeExamViewActivity.ExamViewSubcomponent.Builder> examViewSubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeExternalEducationActivity.ExternalEducationActivitySubcomponent.Builder> externalEducationActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeCertificateViewer.CertificateViewerSubcomponent.Builder> certificateViewerSubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeAddEducationActivity.AddExternalEducationActivitySubcomponent.Builder> addExternalEducationActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeRatingActivity.RatingActivitySubcomponent.Builder> ratingActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeEvaluationActivity.EvaluationActivitySubcomponent.Builder> evaluationActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeSocialGroupActivity.SocialGroupActivitySubcomponent.Builder> socialGroupActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributeSocialConnectActivity.SocialConnectActivitySubcomponent.Builder> socialConnectActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ContributePostToTimeLineActivity.PostToTimeLineActivitySubcomponent.Builder> postToTimeLineActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_WebinarDetailActivity.WebinarDetailActivitySubcomponent.Builder> webinarDetailActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_WebinarNewListingActivity.WebinarNewListingActivitySubcomponent.Builder> webinarNewListingActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_WebviewForExternalLinks.WebviewForExternalLinksActivitySubcomponent.Builder> webviewForExternalLinksActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_PretestActivity.PreTestViewActivitySubcomponent.Builder> preTestViewActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_CourseCompletedActivity.CourseCompletedActivitySubcomponent.Builder> courseCompletedActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_LearningPathActivity.LearningPathDetailActivitySubcomponent.Builder> learningPathDetailActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_LearingPathCourseActivity.LearningPathCourseDetailActivitySubcomponent.Builder> learningPathCourseDetailActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ScormPlayerForLearningPath.ScormPlayerForLearningPathActivitySubcomponent.Builder> scormPlayerForLearningPathActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_PaymentFormActivity.PaymentFormActivitySubcomponent.Builder> paymentFormActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_LiveEventDetailActivity.LiveEventDetailActivitySubcomponent.Builder> liveEventDetailActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_BarCodeScanActivity.BarCodeScannerActivitySubcomponent.Builder> barCodeScannerActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_ValidationForm.ValidationFormActivitySubcomponent.Builder> validationFormActivitySubcomponentBuilderProvider;
    private Provider<ActivityModule_AddLiveEvent.AddLiveEventSubcomponent.Builder> addLiveEventSubcomponentBuilderProvider;
    /**
     * Shared WorkManager, created from the ApplicationClass on first get(). ApplicationClass and
     * the AddLiveEvent, LiveEventDetail, LearningPath, LearningPathCourseDetail, WebinarDetail,
     * DashBoard and Preview activities all receive this same object.
     */
    private Provider<WorkManager> provideWorkManager$app_prodReleaseProvider;
    /**
     * Sole value in the BroadcastReceiver map, so NetworkChangeReceiver is the only receiver class
     * the dispatching receiver injector can handle.
     */
    private Provider<BroadcastModule_ContributeNetworkChangeReceiver.NetworkChangeReceiverSubcomponent.Builder> networkChangeReceiverSubcomponentBuilderProvider;
    /**
     * Sole value in the Service map. UpdateLicenceService is the only service class the
     * dispatching service injector has an entry for.
     */
    private Provider<ServiceBuilderModule_ContributeMyService$app_prodRelease.UpdateLicenceServiceSubcomponent.Builder> updateLicenceServiceSubcomponentBuilderProvider;
    /**
     * One logging interceptor is shared by both OkHttp clients, because both client factories take
     * this memoized provider.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;
    /**
     * Timeout value from ApiModule, memoized as a boxed Integer and passed to both client
     * factories, so the two clients are built from the same number.
     */
    private Provider<Integer> getNetworkTimeoutInSecondsProvider;
    /**
     * Client behind both provideRetrofitProvider and provideRetrofitNoAuthProvider. Being
     * memoized, those two Retrofit objects share this one client.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    /**
     * Main API interface, taken from provideRetrofitProvider. Every repository factory here except
     * AuthRepository's uses it, and several activities and LearningPathDetailViewModel receive it
     * directly.
     */
    private Provider<ApiInterface> provideApiInterfaceProvider;
    /**
     * Factory fields such as this one are stored as their concrete factory types and are not
     * wrapped in DoubleCheck. The component holds the factory only, and whatever its get() yields
     * goes straight into the next factory that depends on it.
     */
    private HomeRepository_Factory homeRepositoryProvider;
    private Provider<CoursesDao> provideCourseDao$app_prodReleaseProvider;
    private Provider<DownloadDataDao> provideDownloadDataDao$app_prodReleaseProvider;
    private Provider<ExamDao> provideExamDao$app_prodReleaseProvider;
    /**
     * HomeUseCase factory over the home repository factory and the three memoized DAOs. Home,
     * Wallet, Preview, DashBoard, WebinarDetail, WebinarListing and LearningPathDetail ViewModels
     * all depend on it.
     */
    private HomeUseCase_Factory homeUseCaseProvider;
    private LicenceRepository_Factory licenceRepositoryProvider;
    private LicenceUseCase_Factory licenceUseCaseProvider;
    private FilterRepository_Factory filterRepositoryProvider;
    private FilterCase_Factory filterCaseProvider;
    /**
     * Second Retrofit object built on provideOkHttpClientProvider, the same client as
     * provideRetrofitProvider. Only AuthApiInterface is created from it.
     */
    private Provider<Retrofit> provideRetrofitNoAuthProvider;
    private Provider<AuthApiInterface> provideAuthApiInterfaceProvider;
    /**
     * Separate OkHttp client, built from the same interceptor and timeout but through a different
     * ApiModule method. Only provideRetrofitAuthProvider uses it.
     */
    private Provider<OkHttpClient> provideOkHttpClientAuthProvider;
    /**
     * Retrofit object over the second client. Only ProfileApiInterface is created from it.
     */
    private Provider<Retrofit> provideRetrofitAuthProvider;
    /**
     * ProfileApiInterface, from the second Retrofit. It reaches AuthRepository, the DashBoard,
     * TermAndCondition and Rating ViewModels, UpdateLicenceService and every NetworkChangeReceiver
     * this component injects.
     */
    private Provider<ProfileApiInterface> provideProfileApiInterfaceProvider;
    private AuthRepository_Factory authRepositoryProvider;
    private AuthUseCase_Factory authUseCaseProvider;
    private ExternalRepository_Factory externalRepositoryProvider;
    private ExternalUseCase_Factory externalUseCaseProvider;
    /**
     * Application from AppModule_ProvideContextFactory. This provider is separate from
     * provideApplicationClassProvider, and it is the one the ViewModel factories that take a
     * context receive.
     */
    private Provider<Application> provideContextProvider;
    private WebinarsRepository_Factory webinarsRepositoryProvider;
    private WebinarsUsecase_Factory webinarsUsecaseProvider;
    private HomeViewModel_Factory homeViewModelProvider;
    private FilterViewModel_Factory filterViewModelProvider;
    private ProfileRepository_Factory profileRepositoryProvider;
    private ProfileUseCase_Factory profileUseCaseProvider;
    private ProfileViewModel_Factory profileViewModelProvider;
    private WalletUseCase_Factory walletUseCaseProvider;
    private WalletViewModel_Factory walletViewModelProvider;
    private PreviewUseCase_Factory previewUseCaseProvider;
    /**
     * Second database, separate from AppdataBase and built from the ApplicationClass. ScormDataDao
     * comes from it, and LoginViewModel and ProfileActivity receive it directly.
     */
    private Provider<ScormDb> provideScormDb$app_prodReleaseProvider;
    /**
     * ScormDataDao from the Scorm database. Only ScormPlayerUseCase_Factory uses it, and
     * ScormPlayerUseCase_Factory in turn feeds the Preview and ScormPlayer ViewModels.
     */
    private Provider<ScormDataDao> provideScormDao$app_prodReleaseProvider;
    private ScormPlayerUseCase_Factory scormPlayerUseCaseProvider;
    private LiveEventRepository_Factory liveEventRepositoryProvider;
    private LiveEventUseCase_Factory liveEventUseCaseProvider;
    private PreviewViewModel_Factory previewViewModelProvider;
    private LicenceModelView_Factory licenceModelViewProvider;
    private ScormPlayerViewModel_Factory scormPlayerViewModelProvider;
    /**
     * NotificationUseCase built from AppdataBase and memoized. DashBoardViewModel and
     * MyNotificationViewModel therefore share one instance, unlike the other use cases, whose
     * factories are not wrapped.
     */
    private Provider<NotificationUseCase> provideNotificationUseCase$app_prodReleaseProvider;
    private DashBoardViewModel_Factory dashBoardViewModelProvider;
    private PaymentFormViewModel_Factory paymentFormViewModelProvider;
    /**
     * Shared Gson. The Login and TermAndCondition ViewModels take it, and so do the Home,
     * WebinarNewListing, ChangePassword, Council, ProfileSetup, Login, MyNotification and Licence
     * activities.
     */
    private Provider<Gson> provideGson$app_prodReleaseProvider;
    private LoginViewModel_Factory loginViewModelProvider;
    private ProfileSetupViewModel_Factory profileSetupViewModelProvider;
    private CouncilViewModel_Factory councilViewModelProvider;
    private TermAndConditionViewModel_Factory termAndConditionViewModelProvider;
    private RoleViewModel_Factory roleViewModelProvider;
    private ForgetPasswordViewModel_Factory forgetPasswordViewModelProvider;
    private MyNotificationViewModel_Factory myNotificationViewModelProvider;
    private ExternalEducationViewModel_Factory externalEducationViewModelProvider;
    private AddLiveEventViewModel_Factory addLiveEventViewModelProvider;
    private AddEducationViewModel_Factory addEducationViewModelProvider;
    private RatingViewModel_Factory ratingViewModelProvider;
    private SplashRepository_Factory splashRepositoryProvider;
    private SplashUseCase_Factory splashUseCaseProvider;
    private SplashViewModel_Factory splashViewModelProvider;
    private SocialConnectRepository_Factory socialConnectRepositoryProvider;
    private SocialUseCase_Factory socialUseCaseProvider;
    private SocialConnectViewModel_Factory socialConnectViewModelProvider;
    private PostToTimelineViewModel_Factory postToTimelineViewModelProvider;
    private AllWebinarsViewModel_Factory allWebinarsViewModelProvider;
    private WebinarDetailViewModel_Factory webinarDetailViewModelProvider;
    private WebinarListingViewModel_Factory webinarListingViewModelProvider;
    private LearningPathDetailViewModel_Factory learningPathDetailViewModelProvider;
    /**
     * Provider of a map from ViewModel class to that ViewModel's provider. Building the map
     * creates no ViewModel; a ViewModel is only constructed when its provider is asked.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            mapOfClassOfAndProviderOfViewModelProvider;
    /**
     * Memoized, so every activity injected with a ViewModel factory receives this same
     * DaggerViewModelFactory, backed by the one ViewModel map.
     */
    private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;
    /**
     * Shared DownloadHandler from AppModule with no other dependencies. It is injected into the
     * Home, WebinarNewListing, Preview, LiveEventDetail and LearningPathCourseDetail activities.
     */
    private Provider<DownloadHandler> provideDownloadHandler$app_prodReleaseProvider;

    /**
     * The two halves run in this order because initialize2 passes fields set in initialize, such
     * as externalUseCaseProvider, provideContextProvider, homeUseCaseProvider and the API
     * providers, into create calls. Those calls read each field's value at that moment, so
     * swapping the order would hand them null.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);
    }

    /**
     * The only way to get a component, since the constructor is private. Builder.build then
     * insists on an AppModule before calling it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new activity map on each call. Each key is an activity class and each value is that
     * activity's builder provider cast to the raw Provider type. injectApplicationClass is the
     * only caller. Adding an activity needs a provider field, its assignment in initialize, a put
     * here, and a matching builder and subcomponent class.
     */
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
        // 41 is the number of put calls that follow, one per activity builder provider field. Keys
        // are the concrete classes the dispatching injector will look up.
        return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
                newMapBuilder(41)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
                .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
                .put(FilterActivity.class, (Provider) filterActivitySubcomponentBuilderProvider)
                .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider)
                .put(LicenceActivity.class, (Provider) licenceActivitySubcomponentBuilderProvider)
                .put(WalletActivity.class, (Provider) walletActivitySubcomponentBuilderProvider)
                .put(PreviewActivity.class, (Provider) previewActivitySubcomponentBuilderProvider)
                .put(ScormPlayerActivity.class, (Provider) scormPlayerActivitySubcomponentBuilderProvider)
                .put(FilterListActivity.class, (Provider) filterListActivitySubcomponentBuilderProvider)
                .put(DashBoardActivity.class, (Provider) dashBoardActivitySubcomponentBuilderProvider)
                .put(MyNotificationActivity.class, (Provider) myNotificationActivitySubcomponentBuilderProvider)
                .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
                .put(ProfileSetupActivity.class, (Provider) profileSetupActivitySubcomponentBuilderProvider)
                .put(CouncilActivity.class, (Provider) councilActivitySubcomponentBuilderProvider)
                .put(ChangePasswordActivity.class, (Provider) changePasswordActivitySubcomponentBuilderProvider)
                .put(
                        TermAndConditionActivity.class,
                        (Provider) termAndConditionActivitySubcomponentBuilderProvider)
                .put(RoleFilterActivity.class, (Provider) roleFilterActivitySubcomponentBuilderProvider)
                .put(ForgetPassword.class, (Provider) forgetPasswordSubcomponentBuilderProvider)
                .put(RoleFilterDrawerActivity.class, (Provider) roleFilterDrawerActivitySubcomponentBuilderProvider)
                .put(ExamView.class, (Provider) examViewSubcomponentBuilderProvider)
                .put(
                        ExternalEducationActivity.class,
                        (Provider) externalEducationActivitySubcomponentBuilderProvider)
                .put(CertificateViewer.class, (Provider) certificateViewerSubcomponentBuilderProvider)
                .put(
                        AddExternalEducationActivity.class,
                        (Provider) addExternalEducationActivitySubcomponentBuilderProvider)
                .put(RatingActivity.class, (Provider) ratingActivitySubcomponentBuilderProvider)
                .put(EvaluationActivity.class, (Provider) evaluationActivitySubcomponentBuilderProvider)
                .put(SocialGroupActivity.class, (Provider) socialGroupActivitySubcomponentBuilderProvider)
                .put(SocialConnectActivity.class, (Provider) socialConnectActivitySubcomponentBuilderProvider)
                .put(PostToTimeLineActivity.class, (Provider) postToTimeLineActivitySubcomponentBuilderProvider)
                .put(WebinarDetailActivity.class, (Provider) webinarDetailActivitySubcomponentBuilderProvider)
                .put(WebinarNewListingActivity.class, (Provider) webinarNewListingActivitySubcomponentBuilderProvider)
                .put(
                        WebviewForExternalLinksActivity.class,
                        (Provider) webviewForExternalLinksActivitySubcomponentBuilderProvider)
                .put(PreTestViewActivity.class, (Provider) preTestViewActivitySubcomponentBuilderProvider)
                .put(CourseCompletedActivity.class, (Provider) courseCompletedActivitySubcomponentBuilderProvider)
                .put(LearningPathDetailActivity.class, (Provider) learningPathDetailActivitySubcomponentBuilderProvider)
                .put(LearningPathCourseDetailActivity.class,
                        (Provider) learningPathCourseDetailActivitySubcomponentBuilderProvider)
                .put(ScormPlayerForLearningPathActivity.class,
                        (Provider) scormPlayerForLearningPathActivitySubcomponentBuilderProvider)
                .put(PaymentFormActivity.class, (Provider) paymentFormActivitySubcomponentBuilderProvider)
                .put(LiveEventDetailActivity.class, (Provider) liveEventDetailActivitySubcomponentBuilderProvider)
                .put(BarCodeScannerActivity.class, (Provider) barCodeScannerActivitySubcomponentBuilderProvider)
                .put(ValidationFormActivity.class, (Provider) validationFormActivitySubcomponentBuilderProvider)
                .put(AddLiveEvent.class, (Provider) addLiveEventSubcomponentBuilderProvider)
                .build();

    }

    /**
     * Wraps the activity map in a DispatchingAndroidInjector. For a given activity, the
     * dagger.android injector looks up its runtime class, asks the provider for a builder, seeds
     * and builds it, then calls the subcomponent's inject. An activity class with no entry,
     * including a subclass of a listed one, has no factory to use.
     */
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Receiver map with exactly one entry. Collections.singletonMap is immutable, so adding a
     * second receiver means building this map another way, as the activity map does.
     */
    private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            getMapOfClassOfAndProviderOfFactoryOf2() {
        return Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                singletonMap(
                NetworkChangeReceiver.class, (Provider) networkChangeReceiverSubcomponentBuilderProvider);
    }

    /**
     * Dispatching injector for broadcast receivers, handed to ApplicationClass. A
     * NetworkChangeReceiver routed through it ends up in injectNetworkChangeReceiver via
     * NetworkChangeReceiverSubcomponentImpl.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf2());
    }

    /**
     * Service map with the single UpdateLicenceService entry, built the same immutable way as the
     * receiver map.
     */
    private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
            getMapOfClassOfAndProviderOfFactoryOf3() {
        return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                singletonMap(
                UpdateLicenceService.class, (Provider) updateLicenceServiceSubcomponentBuilderProvider);
    }

    /**
     * Dispatching injector for services, handed to ApplicationClass. It leads to
     * injectUpdateLicenceService, which sets only the ProfileApiInterface.
     */
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf3());
    }

    /**
     * Built by hand rather than through authRepositoryProvider, but with the same result: a new
     * object on each call. It holds the AuthApiInterface from provideRetrofitNoAuthProvider, the
     * ProfileApiInterface from provideRetrofitAuthProvider and the application.
     */
    private AuthRepository getAuthRepository() {
        // The three get() calls go through memoized providers, so the first call here may open the
        // ApplicationClass chain and both Retrofit chains; later calls reuse those objects.
        return new AuthRepository(provideAuthApiInterfaceProvider.get(), provideProfileApiInterfaceProvider.get(),
                provideApplicationClassProvider.get());
    }

    /**
     * Returns a new AuthUseCase wrapping a new AuthRepository on every call. NetworkChangeReceiver
     * and ProfileViewModel get their AuthUseCase this way, so each receiver or ProfileViewModel
     * holds its own object.
     */
    private AuthUseCase getAuthUseCase() {
        return new AuthUseCase(getAuthRepository());
    }

    /**
     * Returns a new ProfileRepository over the shared ApiInterface on each call. getProfileUseCase
     * is its only caller.
     */
    private ProfileRepository getProfileRepository() {
        return new ProfileRepository(provideApiInterfaceProvider.get());
    }

    /**
     * Returns a new ProfileUseCase wrapping a fresh repository on each call. Used only by
     * getProfileViewModel.
     */
    private ProfileUseCase getProfileUseCase() {
        return new ProfileUseCase(getProfileRepository());
    }

    /**
     * Builds ProfileViewModel directly with new, outside DaggerViewModelFactory. Each
     * ProfileActivity injection therefore gets a separate ProfileViewModel with its own use-case
     * chain, while the API interfaces underneath remain the shared memoized ones.
     */
    private ProfileViewModel getProfileViewModel() {
        return new ProfileViewModel(getProfileUseCase(), getAuthUseCase());
    }

    /**
     * Hand-built HomeRepository over the shared ApiInterface, new on each call. Only
     * getHomeUseCase uses it.
     */
    private HomeRepository getHomeRepository() {
        return new HomeRepository(provideApiInterfaceProvider.get());
    }

    /**
     * Hand-built HomeUseCase: a new repository plus the three memoized DAOs, so each result holds
     * the same CoursesDao, DownloadDataDao and ExamDao as every other consumer. It is called only
     * by getLearningPathDetailViewModel.
     */
    private HomeUseCase getHomeUseCase() {
        return new HomeUseCase(getHomeRepository(), provideCourseDao$app_prodReleaseProvider.get(),
                provideDownloadDataDao$app_prodReleaseProvider.get(), provideExamDao$app_prodReleaseProvider.get());
    }

    /**
     * Hand-built PreviewUseCase over the shared course and exam DAOs, given the same arguments as
     * previewUseCaseProvider. Used only by getLearningPathDetailViewModel.
     */
    private PreviewUseCase getPreviewUseCase() {
        return new PreviewUseCase(provideCourseDao$app_prodReleaseProvider.get(),
                provideExamDao$app_prodReleaseProvider.get());
    }

    /**
     * First half of the wiring. Within it, each line comes after the fields it reads: application
     * before databases and WorkManager, database before DAOs, interceptor and timeout before
     * clients, client before Retrofit, Retrofit before API interfaces, and factories before the
     * factories that take them. No module method runs here; DoubleCheck waits until the first
     * get().
     */
    private void initialize(final Builder builder) {
        // Wrapped in DoubleCheck, so every consumer's get() returns the one ApplicationClass that
        // AppModule supplies on first use.
        provideApplicationClassProvider = DoubleCheck.provider(
                AppModule_ProvideApplicationClassFactory.create(builder.appModule));
        // Database provider built over the ApplicationClass provider assigned just above. Moving
        // this line above it would pass a null field.
        provideDb$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideDb$app_prodReleaseFactory.create(builder.appModule, provideApplicationClassProvider));
        // Notification DAO over the database provider. Like the database, it is fetched only when
        // injectApplicationClass asks for it.
        provideNotificationDao$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideNotificationDao$app_prodReleaseFactory.create(
                        builder.appModule, provideDb$app_prodReleaseProvider));
        // Anonymous provider whose get() returns a new SplashActivitySubcomponentBuilder. The
        // activity map stores this provider rather than a builder, so each SplashActivity
        // injection gets its own builder and seed; the next 40 activity assignments follow the
        // same pattern.
        splashActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        homeActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent.Builder get() {
                return new HomeActivitySubcomponentBuilder();
            }
        };
        filterActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Builder get() {
                return new FilterActivitySubcomponentBuilder();
            }
        };
        profileActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent.Builder get() {
                return new ProfileActivitySubcomponentBuilder();
            }
        };
        licenceActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeLicenceActivity.LicenceActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeLicenceActivity.LicenceActivitySubcomponent.Builder get() {
                return new LicenceActivitySubcomponentBuilder();
            }
        };
        walletActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeWalletActivity.WalletActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeWalletActivity.WalletActivitySubcomponent.Builder get() {
                return new WalletActivitySubcomponentBuilder();
            }
        };
        previewActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder get() {
                return new PreviewActivitySubcomponentBuilder();
            }
        };
        scormPlayerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeScormPlayerActivity.ScormPlayerActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeScormPlayerActivity.ScormPlayerActivitySubcomponent.Builder get() {
                return new ScormPlayerActivitySubcomponentBuilder();
            }
        };
        filterListActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeFilterListActivity.FilterListActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeFilterListActivity.FilterListActivitySubcomponent.Builder get() {
                return new FilterListActivitySubcomponentBuilder();
            }
        };
        dashBoardActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeDashboardActivity.DashBoardActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeDashboardActivity.DashBoardActivitySubcomponent.Builder get() {
                return new DashBoardActivitySubcomponentBuilder();
            }
        };
        myNotificationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeMyNotificationActivity.MyNotificationActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeMyNotificationActivity.MyNotificationActivitySubcomponent.Builder get() {
                return new MyNotificationActivitySubcomponentBuilder();
            }
        };
        loginActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder get() {
                return new LoginActivitySubcomponentBuilder();
            }
        };
        profileSetupActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeProfileSetupActivity.ProfileSetupActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeProfileSetupActivity.ProfileSetupActivitySubcomponent.Builder get() {
                return new ProfileSetupActivitySubcomponentBuilder();
            }
        };
        councilActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeCouncilActivity.CouncilActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeCouncilActivity.CouncilActivitySubcomponent.Builder get() {
                return new CouncilActivitySubcomponentBuilder();
            }
        };
        changePasswordActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder get() {
                return new ChangePasswordActivitySubcomponentBuilder();
            }
        };
        termAndConditionActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeTermsAndCondition.TermAndConditionActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeTermsAndCondition.TermAndConditionActivitySubcomponent.Builder get() {
                return new TermAndConditionActivitySubcomponentBuilder();
            }
        };
        roleFilterActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeRoleFilterActivity.RoleFilterActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeRoleFilterActivity.RoleFilterActivitySubcomponent.Builder get() {
                return new RoleFilterActivitySubcomponentBuilder();
            }
        };
        forgetPasswordSubcomponentBuilderProvider = new Provider<ActivityModule_ContributeForgetPasswordActivity.ForgetPasswordSubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeForgetPasswordActivity.ForgetPasswordSubcomponent.Builder get() {
                return new ForgetPasswordSubcomponentBuilder();
            }
        };
        roleFilterDrawerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeRoleFilterDrawerActivity.RoleFilterDrawerActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeRoleFilterDrawerActivity.RoleFilterDrawerActivitySubcomponent.Builder get() {
                return new RoleFilterDrawerActivitySubcomponentBuilder();
            }
        };
        examViewSubcomponentBuilderProvider = new Provider<ActivityModule_ContributeExamViewActivity.ExamViewSubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeExamViewActivity.ExamViewSubcomponent.Builder get() {
                return new ExamViewSubcomponentBuilder();
            }
        };
        externalEducationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeExternalEducationActivity.ExternalEducationActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeExternalEducationActivity.ExternalEducationActivitySubcomponent.Builder get() {
                return new ExternalEducationActivitySubcomponentBuilder();
            }
        };
        certificateViewerSubcomponentBuilderProvider = new Provider<ActivityModule_ContributeCertificateViewer.CertificateViewerSubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeCertificateViewer.CertificateViewerSubcomponent.Builder get() {
                return new CertificateViewerSubcomponentBuilder();
            }
        };
        addExternalEducationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeAddEducationActivity.AddExternalEducationActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeAddEducationActivity.AddExternalEducationActivitySubcomponent.Builder get() {
                return new AddExternalEducationActivitySubcomponentBuilder();
            }
        };
        ratingActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeRatingActivity.RatingActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeRatingActivity.RatingActivitySubcomponent.Builder get() {
                return new RatingActivitySubcomponentBuilder();
            }
        };
        evaluationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeEvaluationActivity.EvaluationActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeEvaluationActivity.EvaluationActivitySubcomponent.Builder get() {
                return new EvaluationActivitySubcomponentBuilder();
            }
        };
        socialGroupActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeSocialGroupActivity.SocialGroupActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeSocialGroupActivity.SocialGroupActivitySubcomponent.Builder get() {
                return new SocialGroupActivitySubcomponentBuilder();
            }
        };
        socialConnectActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeSocialConnectActivity.SocialConnectActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributeSocialConnectActivity.SocialConnectActivitySubcomponent.Builder get() {
                return new SocialConnectActivitySubcomponentBuilder();
            }
        };
        postToTimeLineActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributePostToTimeLineActivity.PostToTimeLineActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ContributePostToTimeLineActivity.PostToTimeLineActivitySubcomponent.Builder get() {
                return new PostToTimeLineActivitySubcomponentBuilder();
            }
        };
        webinarDetailActivitySubcomponentBuilderProvider = new Provider<ActivityModule_WebinarDetailActivity.WebinarDetailActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_WebinarDetailActivity.WebinarDetailActivitySubcomponent.Builder get() {
                return new WebinarDetailActivitySubcomponentBuilder();
            }
        };
        webinarNewListingActivitySubcomponentBuilderProvider = new Provider<ActivityModule_WebinarNewListingActivity.WebinarNewListingActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_WebinarNewListingActivity.WebinarNewListingActivitySubcomponent.Builder get() {
                return new WebinarNewListingActivitySubcomponentBuilder();
            }
        };
        webviewForExternalLinksActivitySubcomponentBuilderProvider = new Provider<ActivityModule_WebviewForExternalLinks.WebviewForExternalLinksActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_WebviewForExternalLinks.WebviewForExternalLinksActivitySubcomponent.Builder get() {
                return new WebviewForExternalLinksActivitySubcomponentBuilder();
            }
        };
        preTestViewActivitySubcomponentBuilderProvider = new Provider<ActivityModule_PretestActivity.PreTestViewActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_PretestActivity.PreTestViewActivitySubcomponent.Builder get() {
                return new PreTestViewActivitySubcomponentBuilder();
            }
        };
        courseCompletedActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CourseCompletedActivity.CourseCompletedActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_CourseCompletedActivity.CourseCompletedActivitySubcomponent.Builder get() {
                return new CourseCompletedActivitySubcomponentBuilder();
            }
        };
        learningPathDetailActivitySubcomponentBuilderProvider = new Provider<ActivityModule_LearningPathActivity.LearningPathDetailActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_LearningPathActivity.LearningPathDetailActivitySubcomponent.Builder get() {
                return new LearningPathDetailActivitySubcomponentBuilder();
            }
        };
        learningPathCourseDetailActivitySubcomponentBuilderProvider = new Provider<ActivityModule_LearingPathCourseActivity.LearningPathCourseDetailActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_LearingPathCourseActivity.LearningPathCourseDetailActivitySubcomponent.Builder get() {
                return new LearningPathCourseDetailActivitySubcomponentBuilder();
            }
        };
        scormPlayerForLearningPathActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ScormPlayerForLearningPath.ScormPlayerForLearningPathActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ScormPlayerForLearningPath.ScormPlayerForLearningPathActivitySubcomponent.Builder get() {
                return new ScormPlayerForLearningPathActivitySubcomponentBuilder();
            }
        };
        paymentFormActivitySubcomponentBuilderProvider = new Provider<ActivityModule_PaymentFormActivity.PaymentFormActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_PaymentFormActivity.PaymentFormActivitySubcomponent.Builder get() {
                return new PaymentFormActivitySubcomponentBuilder();
            }
        };
        liveEventDetailActivitySubcomponentBuilderProvider = new Provider<ActivityModule_LiveEventDetailActivity.LiveEventDetailActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_LiveEventDetailActivity.LiveEventDetailActivitySubcomponent.Builder get() {
                return new LiveEventDetailActivitySubcomponentBuilder();
            }
        };
        barCodeScannerActivitySubcomponentBuilderProvider = new Provider<ActivityModule_BarCodeScanActivity.BarCodeScannerActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_BarCodeScanActivity.BarCodeScannerActivitySubcomponent.Builder get() {
                return new BarCodeScannerActivitySubcomponentBuilder();
            }
        };
        validationFormActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ValidationForm.ValidationFormActivitySubcomponent.Builder>() {
            @Override
            public ActivityModule_ValidationForm.ValidationFormActivitySubcomponent.Builder get() {
                return new ValidationFormActivitySubcomponentBuilder();
            }
        };
        // Last of the 41 activity builder providers. Each of them needs a matching put in the
        // activity map, or the dispatching injector has no entry for that activity.
        addLiveEventSubcomponentBuilderProvider = new Provider<ActivityModule_AddLiveEvent.AddLiveEventSubcomponent.Builder>() {
            @Override
            public ActivityModule_AddLiveEvent.AddLiveEventSubcomponent.Builder get() {
                return new AddLiveEventSubcomponentBuilder();
            }
        };
        // WorkManager provider over the ApplicationClass provider. It sits in the middle of the
        // builder assignments, but it only needs provideApplicationClassProvider, which is already
        // set.
        provideWorkManager$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideWorkManager$app_prodReleaseFactory.create(
                        builder.appModule, provideApplicationClassProvider));
        // Receiver builder provider, new builder per get(), used only through the singleton
        // receiver map.
        networkChangeReceiverSubcomponentBuilderProvider = new Provider<BroadcastModule_ContributeNetworkChangeReceiver.NetworkChangeReceiverSubcomponent.Builder>() {
            @Override
            public BroadcastModule_ContributeNetworkChangeReceiver.NetworkChangeReceiverSubcomponent.Builder get() {
                return new NetworkChangeReceiverSubcomponentBuilder();
            }
        };
        // Service builder provider, new builder per get(), used only through the singleton service
        // map.
        updateLicenceServiceSubcomponentBuilderProvider = new Provider<ServiceBuilderModule_ContributeMyService$app_prodRelease.UpdateLicenceServiceSubcomponent.Builder>() {
            @Override
            public ServiceBuilderModule_ContributeMyService$app_prodRelease.UpdateLicenceServiceSubcomponent.Builder get() {
                return new UpdateLicenceServiceSubcomponentBuilder();
            }
        };
        // Interceptor and timeout are assigned before both client providers, because each client
        // factory receives these two fields.
        provideLoggingInterceptorProvider = DoubleCheck.provider(
                ApiModule_ProvideLoggingInterceptorFactory.create(builder.apiModule));
        // Memoized, so both OkHttp clients read the same Integer instance on first use.
        getNetworkTimeoutInSecondsProvider = DoubleCheck.provider(
                ApiModule_GetNetworkTimeoutInSecondsFactory.create(builder.apiModule));
        // Main OkHttp client over the shared interceptor and timeout. Both provideRetrofitProvider
        // and provideRetrofitNoAuthProvider are built over it, so it must come before them.
        provideOkHttpClientProvider = DoubleCheck.provider(
                ApiModule_ProvideOkHttpClientFactory.create(
                        builder.apiModule, provideLoggingInterceptorProvider, getNetworkTimeoutInSecondsProvider));
        // Main Retrofit over the main client. Only the ApiInterface provider uses it.
        provideRetrofitProvider = DoubleCheck.provider(
                ApiModule_ProvideRetrofitFactory.create(builder.apiModule, provideOkHttpClientProvider));
        // Main ApiInterface provider. The repository factories below capture this field, so it
        // must be assigned before any of them.
        provideApiInterfaceProvider = DoubleCheck.provider(
                ApiModule_ProvideApiInterfaceFactory.create(builder.apiModule, provideRetrofitProvider));
        // Home repository factory over the ApiInterface provider. It has no DoubleCheck wrapper,
        // so nothing here stores a repository.
        homeRepositoryProvider = HomeRepository_Factory.create(provideApiInterfaceProvider);
        // Course DAO from the main database. This DAO and the two below are memoized and shared by
        // use cases, hand-built use cases and activities alike.
        provideCourseDao$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideCourseDao$app_prodReleaseFactory.create(
                        builder.appModule, provideDb$app_prodReleaseProvider));
        provideDownloadDataDao$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideDownloadDataDao$app_prodReleaseFactory.create(
                        builder.appModule, provideDb$app_prodReleaseProvider));
        provideExamDao$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideExamDao$app_prodReleaseFactory.create(
                        builder.appModule, provideDb$app_prodReleaseProvider));
        // HomeUseCase factory combining the home repository factory and the three DAO providers.
        // Its four arguments must all be assigned above this line.
        homeUseCaseProvider = HomeUseCase_Factory.create(homeRepositoryProvider,
                provideCourseDao$app_prodReleaseProvider, provideDownloadDataDao$app_prodReleaseProvider,
                provideExamDao$app_prodReleaseProvider);
        // Licence, filter, external, webinar, live-event, profile, splash and social repositories
        // all take only the ApiInterface provider; each feeds exactly one use-case factory.
        licenceRepositoryProvider = LicenceRepository_Factory.create(provideApiInterfaceProvider);
        licenceUseCaseProvider = LicenceUseCase_Factory.create(licenceRepositoryProvider);
        filterRepositoryProvider = FilterRepository_Factory.create(provideApiInterfaceProvider);
        filterCaseProvider = FilterCase_Factory.create(filterRepositoryProvider);
        // Retrofit built on the main client, not on the client from
        // provideOkHttpClientAuthProvider below; only AuthApiInterface is created from it.
        provideRetrofitNoAuthProvider = DoubleCheck.provider(
                ApiModule_ProvideRetrofitNoAuthFactory.create(builder.apiModule, provideOkHttpClientProvider));
        // AuthApiInterface over the Retrofit just above. AuthRepository is its only consumer,
        // through both authRepositoryProvider and getAuthRepository.
        provideAuthApiInterfaceProvider = DoubleCheck.provider(
                ApiModule_ProvideAuthApiInterfaceFactory.create(builder.apiModule, provideRetrofitNoAuthProvider));
        // Second client with the same interceptor and timeout inputs as the first, made by a
        // different ApiModule method.
        provideOkHttpClientAuthProvider = DoubleCheck.provider(
                ApiModule_ProvideOkHttpClientAuthFactory.create(
                        builder.apiModule, provideLoggingInterceptorProvider, getNetworkTimeoutInSecondsProvider));
        // Retrofit over the second client. Only ProfileApiInterface is made from it.
        provideRetrofitAuthProvider = DoubleCheck.provider(
                ApiModule_ProvideRetrofitAuthFactory.create(builder.apiModule, provideOkHttpClientAuthProvider));
        // ProfileApiInterface must exist before authRepositoryProvider and the DashBoard,
        // TermAndCondition and Rating ViewModel factories that take it.
        provideProfileApiInterfaceProvider = DoubleCheck.provider(
                ApiModule_ProvideProfileApiInterfaceFactory.create(builder.apiModule, provideRetrofitAuthProvider));
        // AuthRepository factory over the two auth-side interfaces and the ApplicationClass. These
        // are the same three inputs getAuthRepository uses by hand.
        authRepositoryProvider = AuthRepository_Factory.create(
                provideAuthApiInterfaceProvider, provideProfileApiInterfaceProvider, provideApplicationClassProvider);
        authUseCaseProvider = AuthUseCase_Factory.create(authRepositoryProvider);
        externalRepositoryProvider = ExternalRepository_Factory.create(provideApiInterfaceProvider);
        externalUseCaseProvider = ExternalUseCase_Factory.create(externalRepositoryProvider);
        // Context provider from AppModule, assigned here because the ViewModel factories from the
        // next lines onward need it.
        provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        webinarsRepositoryProvider = WebinarsRepository_Factory.create(provideApiInterfaceProvider);
        webinarsUsecaseProvider = WebinarsUsecase_Factory.create(webinarsRepositoryProvider);
        // HomeViewModel takes seven providers: the home, licence, filter, auth, external and
        // webinar use-case factories and the Application. All seven are assigned above.
        homeViewModelProvider = HomeViewModel_Factory.create(homeUseCaseProvider, licenceUseCaseProvider,
                filterCaseProvider, authUseCaseProvider, externalUseCaseProvider, provideContextProvider,
                webinarsUsecaseProvider);
        // FilterViewModel shares the filter and licence use-case factories with HomeViewModel.
        filterViewModelProvider = FilterViewModel_Factory.create(filterCaseProvider, licenceUseCaseProvider);
        profileRepositoryProvider = ProfileRepository_Factory.create(provideApiInterfaceProvider);
        profileUseCaseProvider = ProfileUseCase_Factory.create(profileRepositoryProvider);
        // ProfileViewModel factory for the map; ProfileActivity itself receives a separate
        // hand-built instance from getProfileViewModel.
        profileViewModelProvider = ProfileViewModel_Factory.create(profileUseCaseProvider, authUseCaseProvider);
        // WalletUseCase takes only the course and exam DAOs, the same inputs as
        // previewUseCaseProvider below.
        walletUseCaseProvider = WalletUseCase_Factory.create(
                provideCourseDao$app_prodReleaseProvider, provideExamDao$app_prodReleaseProvider);
        // WalletViewModel combines the wallet and home use-case factories.
        walletViewModelProvider = WalletViewModel_Factory.create(walletUseCaseProvider, homeUseCaseProvider);
        previewUseCaseProvider = PreviewUseCase_Factory.create(
                provideCourseDao$app_prodReleaseProvider, provideExamDao$app_prodReleaseProvider);
        // Scorm database over the ApplicationClass, separate from AppdataBase. It must precede the
        // Scorm DAO and LoginViewModel, which take it.
        provideScormDb$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideScormDb$app_prodReleaseFactory.create(
                        builder.appModule, provideApplicationClassProvider));
        // Scorm DAO from the Scorm database. Only the ScormPlayerUseCase factory uses it.
        provideScormDao$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideScormDao$app_prodReleaseFactory.create(
                        builder.appModule, provideScormDb$app_prodReleaseProvider));
        // ScormPlayerUseCase factory over the Scorm DAO. The Preview and ScormPlayer ViewModels
        // both take it.
        scormPlayerUseCaseProvider = ScormPlayerUseCase_Factory.create(provideScormDao$app_prodReleaseProvider);
        liveEventRepositoryProvider = LiveEventRepository_Factory.create(provideApiInterfaceProvider);
        liveEventUseCaseProvider = LiveEventUseCase_Factory.create(liveEventRepositoryProvider);
        // PreviewViewModel takes six inputs: the preview, home, auth, Scorm player and live-event
        // use-case factories plus the Application.
        previewViewModelProvider = PreviewViewModel_Factory.create(previewUseCaseProvider, homeUseCaseProvider,
                authUseCaseProvider, scormPlayerUseCaseProvider, liveEventUseCaseProvider, provideContextProvider);
        licenceModelViewProvider = LicenceModelView_Factory.create(licenceUseCaseProvider);
        scormPlayerViewModelProvider = ScormPlayerViewModel_Factory.create(scormPlayerUseCaseProvider);
        // NotificationUseCase built by AppModule from the main database and memoized, so its
        // consumers share one instance.
        provideNotificationUseCase$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideNotificationUseCase$app_prodReleaseFactory.create(
                        builder.appModule, provideDb$app_prodReleaseProvider));
        // DashBoardViewModel mixes use-case factories with the raw ProfileApiInterface and the
        // shared NotificationUseCase; seven providers in all.
        dashBoardViewModelProvider = DashBoardViewModel_Factory.create(homeUseCaseProvider,
                provideNotificationUseCase$app_prodReleaseProvider, authUseCaseProvider,
                provideProfileApiInterfaceProvider, externalUseCaseProvider, webinarsUsecaseProvider,
                provideContextProvider);
        // PaymentFormViewModel needs only the auth use case and the Application.
        paymentFormViewModelProvider = PaymentFormViewModel_Factory.create(authUseCaseProvider, provideContextProvider);
        provideGson$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideGson$app_prodReleaseFactory.create(builder.appModule));
        // LoginViewModel receives both databases directly along with Gson, the auth use case and
        // the Application, so it holds the same AppdataBase and ScormDb as ProfileActivity.
        loginViewModelProvider = LoginViewModel_Factory.create(authUseCaseProvider, provideContextProvider,
                provideGson$app_prodReleaseProvider, provideDb$app_prodReleaseProvider,
                provideScormDb$app_prodReleaseProvider);
        // ProfileSetupViewModel and CouncilViewModel take only the auth use-case factory.
        profileSetupViewModelProvider = ProfileSetupViewModel_Factory.create(authUseCaseProvider);
        councilViewModelProvider = CouncilViewModel_Factory.create(authUseCaseProvider);
        // TermAndConditionViewModel takes five providers: auth and preview use cases,
        // ProfileApiInterface, the Application and Gson.
        termAndConditionViewModelProvider = TermAndConditionViewModel_Factory.create(authUseCaseProvider,
                previewUseCaseProvider, provideProfileApiInterfaceProvider, provideContextProvider,
                provideGson$app_prodReleaseProvider);
        // RoleViewModel pairs the filter use-case factory with the Application.
        roleViewModelProvider = RoleViewModel_Factory.create(filterCaseProvider, provideContextProvider);
        forgetPasswordViewModelProvider = ForgetPasswordViewModel_Factory.create(authUseCaseProvider,
                provideContextProvider);
        // MyNotificationViewModel takes only the memoized NotificationUseCase, so it works on the
        // same use-case object as DashBoardViewModel.
        myNotificationViewModelProvider = MyNotificationViewModel_Factory.create(
                provideNotificationUseCase$app_prodReleaseProvider);
    }

    /**
     * Second half of the wiring. Nearly every line reads a field set in initialize, so it must run
     * afterwards. It ends with the ViewModel map and the factory over it, so every ViewModel
     * provider has to be assigned before the map is built.
     */
    private void initialize2(final Builder builder) {
        // External education, add-live-event and add-education ViewModels all share the external
        // use-case factory set in initialize.
        externalEducationViewModelProvider = ExternalEducationViewModel_Factory.create(externalUseCaseProvider);
        addLiveEventViewModelProvider = AddLiveEventViewModel_Factory.create(externalUseCaseProvider,
                provideContextProvider);
        addEducationViewModelProvider = AddEducationViewModel_Factory.create(externalUseCaseProvider,
                provideContextProvider);
        // RatingViewModel takes ProfileApiInterface, the preview use case, the Application and the
        // external use case.
        ratingViewModelProvider = RatingViewModel_Factory.create(provideProfileApiInterfaceProvider,
                previewUseCaseProvider, provideContextProvider, externalUseCaseProvider);
        // Splash repository and use case are used only by SplashViewModel, so they are set up
        // here, just before it.
        splashRepositoryProvider = SplashRepository_Factory.create(provideApiInterfaceProvider);
        splashUseCaseProvider = SplashUseCase_Factory.create(splashRepositoryProvider);
        // SplashViewModel also takes the auth use case and the Application.
        splashViewModelProvider = SplashViewModel_Factory.create(splashUseCaseProvider, authUseCaseProvider,
                provideContextProvider);
        // Social repository and use case feed both SocialConnectViewModel and
        // PostToTimelineViewModel.
        socialConnectRepositoryProvider = SocialConnectRepository_Factory.create(provideApiInterfaceProvider);
        socialUseCaseProvider = SocialUseCase_Factory.create(socialConnectRepositoryProvider);
        socialConnectViewModelProvider = SocialConnectViewModel_Factory.create(socialUseCaseProvider);
        postToTimelineViewModelProvider = PostToTimelineViewModel_Factory.create(socialUseCaseProvider);
        // AllWebinarsViewModel takes only the webinar use-case factory.
        allWebinarsViewModelProvider = AllWebinarsViewModel_Factory.create(webinarsUsecaseProvider);
        // WebinarDetailViewModel combines the webinar, home and preview use-case factories.
        webinarDetailViewModelProvider = WebinarDetailViewModel_Factory.create(webinarsUsecaseProvider,
                homeUseCaseProvider, previewUseCaseProvider);
        // WebinarListingViewModel takes the same seven providers in the same order as
        // HomeViewModel.
        webinarListingViewModelProvider = WebinarListingViewModel_Factory.create(homeUseCaseProvider,
                licenceUseCaseProvider, filterCaseProvider, authUseCaseProvider, externalUseCaseProvider,
                provideContextProvider, webinarsUsecaseProvider);
        // Factory version of LearningPathDetailViewModel for the map; LearningPathDetailActivity
        // itself gets the hand-built instance from getLearningPathDetailViewModel.
        learningPathDetailViewModelProvider = LearningPathDetailViewModel_Factory.create(provideApiInterfaceProvider,
                homeUseCaseProvider, previewUseCaseProvider);
        // Twenty-eight entries, matching the put calls. DaggerViewModelFactory looks ViewModels up
        // by class in this map, so a ViewModel class left out has no entry.
        // ChangePasswordViewModel has no field and is registered with a factory created inline,
        // taking no arguments.
        mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(28)
                .put(HomeViewModel.class, (Provider) homeViewModelProvider)
                .put(FilterViewModel.class, (Provider) filterViewModelProvider)
                .put(ProfileViewModel.class, (Provider) profileViewModelProvider)
                .put(WalletViewModel.class, (Provider) walletViewModelProvider)
                .put(PreviewViewModel.class, (Provider) previewViewModelProvider)
                .put(LicenceModelView.class, (Provider) licenceModelViewProvider)
                .put(ScormPlayerViewModel.class, (Provider) scormPlayerViewModelProvider)
                .put(DashBoardViewModel.class, (Provider) dashBoardViewModelProvider)
                .put(PaymentFormViewModel.class, (Provider) paymentFormViewModelProvider)
                .put(LoginViewModel.class, (Provider) loginViewModelProvider)
                .put(ProfileSetupViewModel.class, (Provider) profileSetupViewModelProvider)
                .put(CouncilViewModel.class, (Provider) councilViewModelProvider)
                .put(ChangePasswordViewModel.class, (Provider) ChangePasswordViewModel_Factory.create())
                .put(TermAndConditionViewModel.class, (Provider) termAndConditionViewModelProvider)
                .put(RoleViewModel.class, (Provider) roleViewModelProvider)
                .put(ForgetPasswordViewModel.class, (Provider) forgetPasswordViewModelProvider)
                .put(MyNotificationViewModel.class, (Provider) myNotificationViewModelProvider)
                .put(ExternalEducationViewModel.class, (Provider) externalEducationViewModelProvider)
                .put(AddLiveEventViewModel.class, (Provider) addLiveEventViewModelProvider)
                .put(AddEducationViewModel.class, (Provider) addEducationViewModelProvider)
                .put(RatingViewModel.class, (Provider) ratingViewModelProvider)
                .put(SplashViewModel.class, (Provider) splashViewModelProvider)
                .put(SocialConnectViewModel.class, (Provider) socialConnectViewModelProvider)
                .put(PostToTimelineViewModel.class, (Provider) postToTimelineViewModelProvider)
                .put(AllWebinarsViewModel.class, (Provider) allWebinarsViewModelProvider)
                .put(WebinarDetailViewModel.class, (Provider) webinarDetailViewModelProvider)
                .put(WebinarListingViewModel.class, (Provider) webinarListingViewModelProvider)
                .put(LearningPathDetailViewModel.class, (Provider) learningPathDetailViewModelProvider)
                .build();
        // The ViewModel factory is memoized over the map provider, so it must be assigned after
        // the map and is shared by every activity that takes it.
        daggerViewModelFactoryProvider = DoubleCheck.provider(
                DaggerViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // DownloadHandler needs only AppModule, so its position in the wiring order is free.
        provideDownloadHandler$app_prodReleaseProvider = DoubleCheck.provider(
                AppModule_ProvideDownloadHandler$app_prodReleaseFactory.create(builder.appModule));
    }

    /**
     * Sets only the ProfileApiInterface on the service, from the shared memoized provider.
     */
    private UpdateLicenceService injectUpdateLicenceService(UpdateLicenceService instance) {
        UpdateLicenceService_MembersInjector.injectProfileApiInterface(
                instance, provideProfileApiInterfaceProvider.get());
        return instance;
    }

    @Override
    public void inject(DownloadWorker downloadWorker) {

    }

    /**
     * Makes a receiver with newNetworkChangeReceiver and fills it through
     * injectNetworkChangeReceiver. Each activity injection that sets mNetworkReceiver makes its
     * own call here.
     */
    private NetworkChangeReceiver getNetworkChangeReceiver() {
        return injectNetworkChangeReceiver(NetworkChangeReceiver_Factory.newNetworkChangeReceiver());
    }

    /**
     * Used both for receivers built by getNetworkChangeReceiver and for those passed in by the
     * dispatching receiver injector. Either way the receiver gets a fresh AuthUseCase from
     * getAuthUseCase and the shared ProfileApiInterface.
     */
    private NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
        NetworkChangeReceiver_MembersInjector.injectAuthUseCase(
                instance, getAuthUseCase());
        NetworkChangeReceiver_MembersInjector.injectProfileApiInterface(
                instance, provideProfileApiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets the shared ViewModel factory and WorkManager on AddLiveEvent.
     */
    private AddLiveEvent injectAddLiveEvent(AddLiveEvent instance) {
        AddLiveEvent_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        AddLiveEvent_MembersInjector.injectWorkManager(instance, provideWorkManager$app_prodReleaseProvider.get());
        return instance;
    }

    /**
     * Sets only the main ApiInterface; BarCodeScannerActivity receives no ViewModel factory here.
     */
    private BarCodeScannerActivity injectBarCodeScannerActivity(BarCodeScannerActivity instance) {
        BarCodeScannerActivity_MembersInjector.injectMApiInterface(
                instance, provideApiInterfaceProvider.get());
        return instance;
    }

    /**
     * Four fields: ViewModel factory, DownloadHandler, WorkManager, and a NetworkChangeReceiver
     * built for this injection.
     */
    private LiveEventDetailActivity injectLiveEventDetailActivity(LiveEventDetailActivity instance) {
        LiveEventDetailActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        LiveEventDetailActivity_MembersInjector.injectDownloadHandler(
                instance, provideDownloadHandler$app_prodReleaseProvider.get());
        LiveEventDetailActivity_MembersInjector.injectWorkManager(instance, provideWorkManager$app_prodReleaseProvider.get());
        // getNetworkChangeReceiver runs its own getAuthUseCase, so this line creates an
        // AuthRepository and AuthUseCase too.
        LiveEventDetailActivity_MembersInjector.injectMNetworkReceiver(
                instance, getNetworkChangeReceiver());
        return instance;
    }

    /**
     * Sets only the ViewModel factory.
     */
    private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
        PaymentFormActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory on the learning-path Scorm player.
     */
    private ScormPlayerForLearningPathActivity injectScormPlayerForLearningPathActivity(
            ScormPlayerForLearningPathActivity instance) {
        ScormPlayerForLearningPathActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Same four fields as LiveEventDetailActivity: ViewModel factory, DownloadHandler, WorkManager
     * and a per-injection NetworkChangeReceiver.
     */
    private LearningPathCourseDetailActivity injectLearningPathCourseDetailActivity(
            LearningPathCourseDetailActivity instance) {
        LearningPathCourseDetailActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        LearningPathCourseDetailActivity_MembersInjector.injectDownloadHandler(
                instance, provideDownloadHandler$app_prodReleaseProvider.get());
        LearningPathCourseDetailActivity_MembersInjector.injectWorkManager(instance, provideWorkManager$app_prodReleaseProvider.get());
        LearningPathCourseDetailActivity_MembersInjector.injectMNetworkReceiver(
                instance, getNetworkChangeReceiver());
        return instance;
    }

    /**
     * Hand-built LearningPathDetailViewModel. It gets the shared ApiInterface plus a HomeUseCase
     * and PreviewUseCase from getHomeUseCase and getPreviewUseCase, so each call makes new
     * use-case objects over the shared DAOs.
     */
    private LearningPathDetailViewModel getLearningPathDetailViewModel() {
        return new LearningPathDetailViewModel(
                provideApiInterfaceProvider.get(), getHomeUseCase(), getPreviewUseCase());
    }

    /**
     * Sets WorkManager and a directly built LearningPathDetailViewModel. This activity receives no
     * ViewModel factory, so its ViewModel does not come from the map.
     */
    private LearningPathDetailActivity injectLearningPathDetailActivity(
            LearningPathDetailActivity instance) {
        LearningPathDetailActivity_MembersInjector.injectWorkManager(instance, provideWorkManager$app_prodReleaseProvider.get());
        LearningPathDetailActivity_MembersInjector.injectLearningPathDetailViewModel(
                instance, getLearningPathDetailViewModel());
        return instance;
    }

    /**
     * Sets the main ApiInterface and the shared CoursesDao, with no ViewModel factory.
     */
    private CourseCompletedActivity injectCourseCompletedActivity(CourseCompletedActivity instance) {
        CourseCompletedActivity_MembersInjector.injectApiInterface(
                instance, provideApiInterfaceProvider.get());
        CourseCompletedActivity_MembersInjector.injectCoursesDao(instance, provideCourseDao$app_prodReleaseProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory.
     */
    private PreTestViewActivity injectPreTestViewActivity(PreTestViewActivity instance) {
        PreTestViewActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets the ViewModel factory, DownloadHandler, Gson and a per-injection NetworkChangeReceiver.
     */
    private WebinarNewListingActivity injectWebinarNewListingActivity(
            WebinarNewListingActivity instance) {
        WebinarNewListingActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        WebinarNewListingActivity_MembersInjector.injectDownloadHandler(
                instance, provideDownloadHandler$app_prodReleaseProvider.get());
        WebinarNewListingActivity_MembersInjector.injectGson(instance, provideGson$app_prodReleaseProvider.get());
        WebinarNewListingActivity_MembersInjector.injectMNetworkReceiver(
                instance, getNetworkChangeReceiver());
        return instance;
    }

    /**
     * Sets WorkManager, the ViewModel factory and the main ApiInterface, in that order.
     */
    private WebinarDetailActivity injectWebinarDetailActivity(WebinarDetailActivity instance) {
        WebinarDetailActivity_MembersInjector.injectWorkManager(instance, provideWorkManager$app_prodReleaseProvider.get());
        WebinarDetailActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        WebinarDetailActivity_MembersInjector.injectApiInterface(
                instance, provideApiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory; PostToTimelineViewModel is reachable through it.
     */
    private PostToTimeLineActivity injectPostToTimeLineActivity(PostToTimeLineActivity instance) {
        PostToTimeLineActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory; SocialConnectViewModel is reachable through it.
     */
    private SocialConnectActivity injectSocialConnectActivity(SocialConnectActivity instance) {
        SocialConnectActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory.
     */
    private EvaluationActivity injectEvaluationActivity(EvaluationActivity instance) {
        EvaluationActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets the main ApiInterface, the ViewModel factory and the shared CoursesDao.
     */
    private RatingActivity injectRatingActivity(RatingActivity instance) {
        RatingActivity_MembersInjector.injectApiInterface(
                instance, provideApiInterfaceProvider.get());
        RatingActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        RatingActivity_MembersInjector.injectCoursesDao(
                instance, provideCourseDao$app_prodReleaseProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory; AddEducationViewModel is in the map.
     */
    private AddExternalEducationActivity injectAddExternalEducationActivity(
            AddExternalEducationActivity instance) {
        AddExternalEducationActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory.
     */
    private CertificateViewer injectCertificateViewer(CertificateViewer instance) {
        CertificateViewer_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory; ExternalEducationViewModel is in the map.
     */
    private ExternalEducationActivity injectExternalEducationActivity(
            ExternalEducationActivity instance) {
        ExternalEducationActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory.
     */
    private ExamView injectExamView(ExamView instance) {
        ExamView_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory; RoleViewModel is in the map.
     */
    private RoleFilterDrawerActivity injectRoleFilterDrawerActivity(RoleFilterDrawerActivity instance) {
        RoleFilterDrawerActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory; ForgetPasswordViewModel is in the map.
     */
    private ForgetPassword injectForgetPassword(ForgetPassword instance) {
        ForgetPassword_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory, the same as the drawer variant below.
     */
    private RoleFilterActivity injectRoleFilterActivity(RoleFilterActivity instance) {
        RoleFilterActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory; TermAndConditionViewModel is in the map.
     */
    private TermAndConditionActivity injectTermAndConditionActivity(
            TermAndConditionActivity instance) {
        TermAndConditionActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets the ViewModel factory, Gson and a per-injection NetworkChangeReceiver.
     */
    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
        ChangePasswordActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        ChangePasswordActivity_MembersInjector.injectGson(instance, provideGson$app_prodReleaseProvider.get());
        ChangePasswordActivity_MembersInjector.injectMNetworkReceiver(
                instance, getNetworkChangeReceiver());
        return instance;
    }

    /**
     * Sets Gson, then the ViewModel factory.
     */
    private CouncilActivity injectCouncilActivity(CouncilActivity instance) {
        CouncilActivity_MembersInjector.injectGson(instance, provideGson$app_prodReleaseProvider.get());
        CouncilActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets Gson and the ViewModel factory.
     */
    private ProfileSetupActivity injectProfileSetupActivity(ProfileSetupActivity instance) {
        ProfileSetupActivity_MembersInjector.injectGson(
                instance, provideGson$app_prodReleaseProvider.get());
        ProfileSetupActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets the ViewModel factory and Gson; LoginViewModel, reached through the factory, also takes
     * Gson.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivity_MembersInjector.injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
        LoginActivity_MembersInjector.injectGson(instance, provideGson$app_prodReleaseProvider.get());
        return instance;
    }

    /**
     * Sets Gson and the ViewModel factory.
     */
    private MyNotificationActivity injectMyNotificationActivity(MyNotificationActivity instance) {
        MyNotificationActivity_MembersInjector.injectGson(instance, provideGson$app_prodReleaseProvider.get());
        MyNotificationActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets a per-injection NetworkChangeReceiver, the ViewModel factory, WorkManager and the main
     * ApiInterface.
     */
    private DashBoardActivity injectDashBoardActivity(DashBoardActivity instance) {
        DashBoardActivity_MembersInjector.injectMNetworkReceiver(instance, getNetworkChangeReceiver());
        DashBoardActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        DashBoardActivity_MembersInjector.injectWorkManager(instance, provideWorkManager$app_prodReleaseProvider.get());
        DashBoardActivity_MembersInjector.injectApiInterface(
                instance, provideApiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory.
     */
    private ScormPlayerActivity injectScormPlayerActivity(ScormPlayerActivity instance) {
        ScormPlayerActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets the ViewModel factory, DownloadHandler, WorkManager and a per-injection
     * NetworkChangeReceiver.
     */
    private PreviewActivity injectPreviewActivity(PreviewActivity instance) {
        PreviewActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        PreviewActivity_MembersInjector.injectDownloadHandler(
                instance, provideDownloadHandler$app_prodReleaseProvider.get());
        PreviewActivity_MembersInjector.injectWorkManager(instance, provideWorkManager$app_prodReleaseProvider.get());
        PreviewActivity_MembersInjector.injectMNetworkReceiver(instance, getNetworkChangeReceiver());
        return instance;
    }

    /**
     * Sets the ViewModel factory and a per-injection NetworkChangeReceiver.
     */
    private WalletActivity injectWalletActivity(WalletActivity instance) {
        WalletActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        WalletActivity_MembersInjector.injectMNetworkReceiver(
                instance, getNetworkChangeReceiver());
        return instance;
    }

    /**
     * Sets the ViewModel factory and Gson.
     */
    private LicenceActivity injectLicenceActivity(LicenceActivity instance) {
        LicenceActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        LicenceActivity_MembersInjector.injectGson(instance, provideGson$app_prodReleaseProvider.get());
        return instance;
    }

    /**
     * Six fields: the ViewModel factory, a NetworkChangeReceiver, both databases, a
     * ProfileViewModel built with new by getProfileViewModel, and the main ApiInterface. The
     * activity thus holds the same AppdataBase and ScormDb as LoginViewModel.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
        ProfileActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        ProfileActivity_MembersInjector.injectMNetworkReceiver(instance, getNetworkChangeReceiver());
        ProfileActivity_MembersInjector.injectAppDatabase(instance, provideDb$app_prodReleaseProvider.get());
        ProfileActivity_MembersInjector.injectScomDatabase(instance, provideScormDb$app_prodReleaseProvider.get());
        ProfileActivity_MembersInjector.injectProfileViewModel(instance, getProfileViewModel());
        ProfileActivity_MembersInjector.injectApiInterface(instance, provideApiInterfaceProvider.get());
        return instance;
    }

    /**
     * Sets only the ViewModel factory.
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
        FilterActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        return instance;
    }

    /**
     * Sets the ViewModel factory, DownloadHandler, main ApiInterface, Gson and a per-injection
     * NetworkChangeReceiver.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        HomeActivity_MembersInjector.injectDownloadHandler(
                instance, provideDownloadHandler$app_prodReleaseProvider.get());
        HomeActivity_MembersInjector.injectApiInterface(instance, provideApiInterfaceProvider.get());
        HomeActivity_MembersInjector.injectGson(instance, provideGson$app_prodReleaseProvider.get());
        HomeActivity_MembersInjector.injectMNetworkReceiver(instance, getNetworkChangeReceiver());
        return instance;
    }

    /**
     * Sets the ViewModel factory and the main ApiInterface.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectViewModelFactory(
                instance, daggerViewModelFactoryProvider.get());
        SplashActivity_MembersInjector.injectApiInterface(
                instance, provideApiInterfaceProvider.get());
        return instance;
    }

    /**
     * Entry point for the application object. The three dispatching injectors it receives are how
     * activities, NetworkChangeReceiver and UpdateLicenceService later reach their injectXxx
     * methods here.
     */
    @Override
    public void inject(ApplicationClass application) {
        injectApplicationClass(application);
    }

    /**
     * Sets six fields. Each dispatching injector wraps a map built during this call, so calling
     * inject again would build new maps and new injectors over the same builder providers.
     */
    private ApplicationClass injectApplicationClass(ApplicationClass instance) {
        ApplicationClass_MembersInjector.injectNotificatioDao(
                instance, provideNotificationDao$app_prodReleaseProvider.get());
        ApplicationClass_MembersInjector.injectActivityInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        // DownloadCompleteReceiver is constructed with new, not through a provider, so this
        // component sets none of its fields.
        ApplicationClass_MembersInjector.injectDownloadComplete(
                instance, new DownloadCompleteReceiver());
        ApplicationClass_MembersInjector.injectWorkManager(
                instance, provideWorkManager$app_prodReleaseProvider.get());
        ApplicationClass_MembersInjector.injectBroadcastReceiverInjector(
                instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
        ApplicationClass_MembersInjector.injectDispatchingServiceInjector(
                instance, getDispatchingAndroidInjectorOfService());
        return instance;
    }

    @Override
    public void inject(WceaNotificationReceivedHandler receivedHandler) {}

    @Override
    public void inject(UploadExamService uploadExamService) {}

    @Override
    public void inject(EncrptedManager encrptedManager) {}

    /**
     * Builder for one SplashActivity injection. seedInstance records the activity and build
     * refuses to run without it. The seed is not passed on: the subcomponent ignores the builder,
     * and the activity arrives again as the inject argument.
     */
    private final class SplashActivitySubcomponentBuilder
            extends ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent.Builder {
        private SplashActivity seedInstance;

        /**
         * Preconditions.checkNotNull throws NullPointerException for null, so the field is either
         * unset or non-null, and build's null check detects only a missing call.
         */
        @Override
        public void seedInstance(SplashActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent build() {
            // build() throws IllegalStateException if seedInstance was never called. The message
            // carries the canonical class name, for example
            // "com.zallalio.wcea.presentation.splash.SplashActivity must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
            }
            // Returns a new subcomponent on each build; the subcomponent keeps no state.
            return new SplashActivitySubcomponentImpl(this);
        }
    }

    /**
     * Stateless bridge: inject forwards to the outer injectSplashActivity, which sets the
     * ViewModel factory and ApiInterface from the component's shared providers.
     */
    private final class SplashActivitySubcomponentImpl
            implements ActivityModule_ContributeSplashActivity.SplashActivitySubcomponent {
        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(SplashActivity arg0) {
            injectSplashActivity(arg0);
        }
    }

    /**
     * Same seed-then-build rule as the splash builder; a missing seed throws an
     * IllegalStateException naming HomeActivity's canonical class name.
     */
    private final class HomeActivitySubcomponentBuilder
            extends ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent.Builder {
        private HomeActivity seedInstance;

        @Override
        public void seedInstance(HomeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectHomeActivity, which sets five fields including a NetworkChangeReceiver
     * built for this injection.
     */
    private final class HomeActivitySubcomponentImpl
            implements ActivityModule_ContributeHomeActivity.HomeActivitySubcomponent {
        private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(HomeActivity arg0) {
            injectHomeActivity(arg0);
        }
    }

    /**
     * Builder for FilterActivity injections, with the same seed check.
     */
    private final class FilterActivitySubcomponentBuilder
            extends ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Builder {
        private FilterActivity seedInstance;

        @Override
        public void seedInstance(FilterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FilterActivity.class.getCanonicalName() + " must be set");
            }
            return new FilterActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectFilterActivity, which sets only the ViewModel factory.
     */
    private final class FilterActivitySubcomponentImpl
            implements ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent {
        private FilterActivitySubcomponentImpl(FilterActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(FilterActivity arg0) {
            injectFilterActivity(arg0);
        }
    }

    /**
     * Builder for ProfileActivity; the seed is only checked for null and not used further.
     */
    private final class ProfileActivitySubcomponentBuilder
            extends ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent.Builder {
        private ProfileActivity seedInstance;

        @Override
        public void seedInstance(ProfileActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
            }
            return new ProfileActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectProfileActivity, which builds a ProfileViewModel and a
     * NetworkChangeReceiver each time it runs.
     */
    private final class ProfileActivitySubcomponentImpl
            implements ActivityModule_ContributeProfileActivity.ProfileActivitySubcomponent {
        private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ProfileActivity arg0) {
            injectProfileActivity(arg0);
        }
    }

    /**
     * Builder for LicenceActivity, with the same seed rule.
     */
    private final class LicenceActivitySubcomponentBuilder
            extends ActivityModule_ContributeLicenceActivity.LicenceActivitySubcomponent.Builder {
        private LicenceActivity seedInstance;

        @Override
        public void seedInstance(LicenceActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeLicenceActivity.LicenceActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LicenceActivity.class.getCanonicalName() + " must be set");
            }
            return new LicenceActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectLicenceActivity: ViewModel factory and Gson.
     */
    private final class LicenceActivitySubcomponentImpl
            implements ActivityModule_ContributeLicenceActivity.LicenceActivitySubcomponent {
        private LicenceActivitySubcomponentImpl(LicenceActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(LicenceActivity arg0) {
            injectLicenceActivity(arg0);
        }
    }

    /**
     * Builder for WalletActivity, with the same seed rule.
     */
    private final class WalletActivitySubcomponentBuilder
            extends ActivityModule_ContributeWalletActivity.WalletActivitySubcomponent.Builder {
        private WalletActivity seedInstance;

        @Override
        public void seedInstance(WalletActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeWalletActivity.WalletActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WalletActivity.class.getCanonicalName() + " must be set");
            }
            return new WalletActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectWalletActivity: ViewModel factory and a per-injection
     * NetworkChangeReceiver.
     */
    private final class WalletActivitySubcomponentImpl
            implements ActivityModule_ContributeWalletActivity.WalletActivitySubcomponent {
        private WalletActivitySubcomponentImpl(WalletActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(WalletActivity arg0) {
            injectWalletActivity(arg0);
        }
    }

    /**
     * Builder for PreviewActivity, with the same seed rule.
     */
    private final class PreviewActivitySubcomponentBuilder
            extends ActivityModule_ContributePreviewActivity.PreviewActivitySubcomponent.Builder {
        private PreviewActivity seedInstance;

        @Override
        public void seedInstance(PreviewActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributePreviewActivity.PreviewActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PreviewActivity.class.getCanonicalName() + " must be set");
            }
            return new PreviewActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectPreviewActivity, which sets four fields, including WorkManager and
     * DownloadHandler.
     */
    private final class PreviewActivitySubcomponentImpl
            implements ActivityModule_ContributePreviewActivity.PreviewActivitySubcomponent {
        private PreviewActivitySubcomponentImpl(PreviewActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(PreviewActivity arg0) {
            injectPreviewActivity(arg0);
        }
    }

    /**
     * Builder for ScormPlayerActivity, with the same seed rule.
     */
    private final class ScormPlayerActivitySubcomponentBuilder
            extends ActivityModule_ContributeScormPlayerActivity.ScormPlayerActivitySubcomponent.Builder {
        private ScormPlayerActivity seedInstance;

        @Override
        public void seedInstance(ScormPlayerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeScormPlayerActivity.ScormPlayerActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ScormPlayerActivity.class.getCanonicalName() + " must be set");
            }
            return new ScormPlayerActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectScormPlayerActivity: only the ViewModel factory.
     */
    private final class ScormPlayerActivitySubcomponentImpl
            implements ActivityModule_ContributeScormPlayerActivity.ScormPlayerActivitySubcomponent {
        private ScormPlayerActivitySubcomponentImpl(ScormPlayerActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ScormPlayerActivity arg0) {
            injectScormPlayerActivity(arg0);
        }
    }

    /**
     * Builder for FilterListActivity. build succeeds once a non-null seed is set, like the others.
     */
    private final class FilterListActivitySubcomponentBuilder
            extends ActivityModule_ContributeFilterListActivity.FilterListActivitySubcomponent.Builder {
        private FilterListActivity seedInstance;

        @Override
        public void seedInstance(FilterListActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeFilterListActivity.FilterListActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(FilterListActivity.class.getCanonicalName() + " must be set");
            }
            return new FilterListActivitySubcomponentImpl(this);
        }
    }

    private final class FilterListActivitySubcomponentImpl
            implements ActivityModule_ContributeFilterListActivity.FilterListActivitySubcomponent {
        private FilterListActivitySubcomponentImpl(FilterListActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(FilterListActivity arg0) {}
    }

    /**
     * Builder for DashBoardActivity, with the same seed rule.
     */
    private final class DashBoardActivitySubcomponentBuilder
            extends ActivityModule_ContributeDashboardActivity.DashBoardActivitySubcomponent.Builder {
        private DashBoardActivity seedInstance;

        @Override
        public void seedInstance(DashBoardActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeDashboardActivity.DashBoardActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DashBoardActivity.class.getCanonicalName() + " must be set");
            }
            return new DashBoardActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectDashBoardActivity: receiver, ViewModel factory, WorkManager and
     * ApiInterface.
     */
    private final class DashBoardActivitySubcomponentImpl
            implements ActivityModule_ContributeDashboardActivity.DashBoardActivitySubcomponent {
        private DashBoardActivitySubcomponentImpl(DashBoardActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(DashBoardActivity arg0) {
            injectDashBoardActivity(arg0);
        }
    }

    /**
     * Builder for MyNotificationActivity, with the same seed rule.
     */
    private final class MyNotificationActivitySubcomponentBuilder
            extends ActivityModule_ContributeMyNotificationActivity.MyNotificationActivitySubcomponent.Builder {
        private MyNotificationActivity seedInstance;

        @Override
        public void seedInstance(MyNotificationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeMyNotificationActivity.MyNotificationActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MyNotificationActivity.class.getCanonicalName() + " must be set");
            }
            return new MyNotificationActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectMyNotificationActivity: Gson and the ViewModel factory.
     */
    private final class MyNotificationActivitySubcomponentImpl
            implements ActivityModule_ContributeMyNotificationActivity.MyNotificationActivitySubcomponent {
        private MyNotificationActivitySubcomponentImpl(MyNotificationActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(MyNotificationActivity arg0) {
            injectMyNotificationActivity(arg0);
        }
    }

    /**
     * Builder for LoginActivity, with the same seed rule.
     */
    private final class LoginActivitySubcomponentBuilder
            extends ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
        private LoginActivity seedInstance;

        @Override
        public void seedInstance(LoginActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectLoginActivity: ViewModel factory and Gson.
     */
    private final class LoginActivitySubcomponentImpl
            implements ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent {
        private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(LoginActivity arg0) {
            injectLoginActivity(arg0);
        }
    }

    /**
     * Builder for ProfileSetupActivity, with the same seed rule.
     */
    private final class ProfileSetupActivitySubcomponentBuilder
            extends ActivityModule_ContributeProfileSetupActivity.ProfileSetupActivitySubcomponent.Builder {
        private ProfileSetupActivity seedInstance;

        @Override
        public void seedInstance(ProfileSetupActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeProfileSetupActivity.ProfileSetupActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ProfileSetupActivity.class.getCanonicalName() + " must be set");
            }
            return new ProfileSetupActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectProfileSetupActivity: Gson and the ViewModel factory.
     */
    private final class ProfileSetupActivitySubcomponentImpl
            implements ActivityModule_ContributeProfileSetupActivity.ProfileSetupActivitySubcomponent {
        private ProfileSetupActivitySubcomponentImpl(ProfileSetupActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ProfileSetupActivity arg0) {
            injectProfileSetupActivity(arg0);
        }
    }

    /**
     * Builder for CouncilActivity, with the same seed rule.
     */
    private final class CouncilActivitySubcomponentBuilder
            extends ActivityModule_ContributeCouncilActivity.CouncilActivitySubcomponent.Builder {
        private CouncilActivity seedInstance;

        @Override
        public void seedInstance(CouncilActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeCouncilActivity.CouncilActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CouncilActivity.class.getCanonicalName() + " must be set");
            }
            return new CouncilActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectCouncilActivity: Gson and the ViewModel factory.
     */
    private final class CouncilActivitySubcomponentImpl
            implements ActivityModule_ContributeCouncilActivity.CouncilActivitySubcomponent {
        private CouncilActivitySubcomponentImpl(CouncilActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(CouncilActivity arg0) {
            injectCouncilActivity(arg0);
        }
    }

    /**
     * Builder for ChangePasswordActivity, reached from the map through
     * changePasswordActivitySubcomponentBuilderProvider.
     */
    private final class ChangePasswordActivitySubcomponentBuilder
            extends ActivityModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent.Builder {
        private ChangePasswordActivity seedInstance;

        @Override
        public void seedInstance(ChangePasswordActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ChangePasswordActivity.class.getCanonicalName() + " must be set");
            }
            return new ChangePasswordActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectChangePasswordActivity: ViewModel factory, Gson and a per-injection
     * NetworkChangeReceiver.
     */
    private final class ChangePasswordActivitySubcomponentImpl
            implements ActivityModule_ChangePasswordActivity.ChangePasswordActivitySubcomponent {
        private ChangePasswordActivitySubcomponentImpl(ChangePasswordActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ChangePasswordActivity arg0) {
            injectChangePasswordActivity(arg0);
        }
    }

    /**
     * Builder for TermAndConditionActivity, with the same seed rule.
     */
    private final class TermAndConditionActivitySubcomponentBuilder
            extends ActivityModule_ContributeTermsAndCondition.TermAndConditionActivitySubcomponent.Builder {
        private TermAndConditionActivity seedInstance;

        @Override
        public void seedInstance(TermAndConditionActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeTermsAndCondition.TermAndConditionActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(TermAndConditionActivity.class.getCanonicalName() + " must be set");
            }
            return new TermAndConditionActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectTermAndConditionActivity: only the ViewModel factory.
     */
    private final class TermAndConditionActivitySubcomponentImpl
            implements ActivityModule_ContributeTermsAndCondition.TermAndConditionActivitySubcomponent {
        private TermAndConditionActivitySubcomponentImpl(
                TermAndConditionActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(TermAndConditionActivity arg0) {
            injectTermAndConditionActivity(arg0);
        }
    }

    /**
     * Builder for RoleFilterActivity, with the same seed rule.
     */
    private final class RoleFilterActivitySubcomponentBuilder
            extends ActivityModule_ContributeRoleFilterActivity.RoleFilterActivitySubcomponent.Builder {
        private RoleFilterActivity seedInstance;

        @Override
        public void seedInstance(RoleFilterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeRoleFilterActivity.RoleFilterActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RoleFilterActivity.class.getCanonicalName() + " must be set");
            }
            return new RoleFilterActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectRoleFilterActivity: only the ViewModel factory.
     */
    private final class RoleFilterActivitySubcomponentImpl
            implements ActivityModule_ContributeRoleFilterActivity.RoleFilterActivitySubcomponent {
        private RoleFilterActivitySubcomponentImpl(RoleFilterActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(RoleFilterActivity arg0) {
            injectRoleFilterActivity(arg0);
        }
    }

    private final class ForgetPasswordSubcomponentBuilder
            extends ActivityModule_ContributeForgetPasswordActivity.ForgetPasswordSubcomponent.Builder {
        private ForgetPassword seedInstance;

        /**
         * The seeded type is ForgetPassword itself, which is also the key registered in the
         * activity map.
         */
        @Override
        public void seedInstance(ForgetPassword instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeForgetPasswordActivity.ForgetPasswordSubcomponent build() {
            if (seedInstance == null) {
                // Canonical name here is
                // "com.zallalio.wcea.presentation.ForgetPassword.ForgetPassword", so the message reads
                // "com.zallalio.wcea.presentation.ForgetPassword.ForgetPassword must be set".
                throw new IllegalStateException(ForgetPassword.class.getCanonicalName() + " must be set");
            }
            return new ForgetPasswordSubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectForgetPassword: only the ViewModel factory.
     */
    private final class ForgetPasswordSubcomponentImpl
            implements ActivityModule_ContributeForgetPasswordActivity.ForgetPasswordSubcomponent {
        private ForgetPasswordSubcomponentImpl(ForgetPasswordSubcomponentBuilder builder) {}

        @Override
        public void inject(ForgetPassword arg0) {
            injectForgetPassword(arg0);
        }
    }

    /**
     * Builder for RoleFilterDrawerActivity, with the same seed rule.
     */
    private final class RoleFilterDrawerActivitySubcomponentBuilder
            extends ActivityModule_ContributeRoleFilterDrawerActivity.RoleFilterDrawerActivitySubcomponent.Builder {
        private RoleFilterDrawerActivity seedInstance;

        @Override
        public void seedInstance(RoleFilterDrawerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeRoleFilterDrawerActivity.RoleFilterDrawerActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RoleFilterDrawerActivity.class.getCanonicalName() + " must be set");
            }
            return new RoleFilterDrawerActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectRoleFilterDrawerActivity: only the ViewModel factory.
     */
    private final class RoleFilterDrawerActivitySubcomponentImpl
            implements ActivityModule_ContributeRoleFilterDrawerActivity.RoleFilterDrawerActivitySubcomponent {
        private RoleFilterDrawerActivitySubcomponentImpl(
                RoleFilterDrawerActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(RoleFilterDrawerActivity arg0) {
            injectRoleFilterDrawerActivity(arg0);
        }
    }

    /**
     * Builder for ExamView, keyed in the activity map by ExamView.class.
     */
    private final class ExamViewSubcomponentBuilder
            extends ActivityModule_ContributeExamViewActivity.ExamViewSubcomponent.Builder {
        private ExamView seedInstance;

        @Override
        public void seedInstance(ExamView instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeExamViewActivity.ExamViewSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ExamView.class.getCanonicalName() + " must be set");
            }
            return new ExamViewSubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectExamView: only the ViewModel factory.
     */
    private final class ExamViewSubcomponentImpl
            implements ActivityModule_ContributeExamViewActivity.ExamViewSubcomponent {
        private ExamViewSubcomponentImpl(ExamViewSubcomponentBuilder builder) {}

        @Override
        public void inject(ExamView arg0) {
            injectExamView(arg0);
        }
    }

    /**
     * Builder for ExternalEducationActivity, with the same seed rule.
     */
    private final class ExternalEducationActivitySubcomponentBuilder
            extends ActivityModule_ContributeExternalEducationActivity.ExternalEducationActivitySubcomponent
            .Builder {
        private ExternalEducationActivity seedInstance;

        @Override
        public void seedInstance(ExternalEducationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeExternalEducationActivity
        .ExternalEducationActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ExternalEducationActivity.class.getCanonicalName() + " must be set");
            }
            return new ExternalEducationActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectExternalEducationActivity: only the ViewModel factory.
     */
    private final class ExternalEducationActivitySubcomponentImpl
            implements ActivityModule_ContributeExternalEducationActivity.ExternalEducationActivitySubcomponent {
        private ExternalEducationActivitySubcomponentImpl(
                ExternalEducationActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ExternalEducationActivity arg0) {
            injectExternalEducationActivity(arg0);
        }
    }

    /**
     * Builder for CertificateViewer, with the same seed rule.
     */
    private final class CertificateViewerSubcomponentBuilder
            extends ActivityModule_ContributeCertificateViewer.CertificateViewerSubcomponent.Builder {
        private CertificateViewer seedInstance;

        @Override
        public void seedInstance(CertificateViewer instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeCertificateViewer.CertificateViewerSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CertificateViewer.class.getCanonicalName() + " must be set");
            }
            return new CertificateViewerSubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectCertificateViewer: only the ViewModel factory.
     */
    private final class CertificateViewerSubcomponentImpl
            implements ActivityModule_ContributeCertificateViewer.CertificateViewerSubcomponent {
        private CertificateViewerSubcomponentImpl(CertificateViewerSubcomponentBuilder builder) {}

        @Override
        public void inject(CertificateViewer arg0) {
            injectCertificateViewer(arg0);
        }
    }

    /**
     * Builder for AddExternalEducationActivity, with the same seed rule.
     */
    private final class AddExternalEducationActivitySubcomponentBuilder
            extends ActivityModule_ContributeAddEducationActivity.AddExternalEducationActivitySubcomponent
            .Builder {
        private AddExternalEducationActivity seedInstance;

        @Override
        public void seedInstance(AddExternalEducationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeAddEducationActivity
        .AddExternalEducationActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        AddExternalEducationActivity.class.getCanonicalName() + " must be set");
            }
            return new AddExternalEducationActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectAddExternalEducationActivity: only the ViewModel factory.
     */
    private final class AddExternalEducationActivitySubcomponentImpl
            implements ActivityModule_ContributeAddEducationActivity.AddExternalEducationActivitySubcomponent {
        private AddExternalEducationActivitySubcomponentImpl(
                AddExternalEducationActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(AddExternalEducationActivity arg0) {
            injectAddExternalEducationActivity(arg0);
        }
    }

    /**
     * Builder for RatingActivity, with the same seed rule.
     */
    private final class RatingActivitySubcomponentBuilder
            extends ActivityModule_ContributeRatingActivity.RatingActivitySubcomponent.Builder {
        private RatingActivity seedInstance;

        @Override
        public void seedInstance(RatingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeRatingActivity.RatingActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RatingActivity.class.getCanonicalName() + " must be set");
            }
            return new RatingActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectRatingActivity: ApiInterface, ViewModel factory and CoursesDao.
     */
    private final class RatingActivitySubcomponentImpl
            implements ActivityModule_ContributeRatingActivity.RatingActivitySubcomponent {
        private RatingActivitySubcomponentImpl(RatingActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(RatingActivity arg0) {
            injectRatingActivity(arg0);
        }
    }

    /**
     * Builder for EvaluationActivity, with the same seed rule.
     */
    private final class EvaluationActivitySubcomponentBuilder
            extends ActivityModule_ContributeEvaluationActivity.EvaluationActivitySubcomponent.Builder {
        private EvaluationActivity seedInstance;

        @Override
        public void seedInstance(EvaluationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeEvaluationActivity.EvaluationActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(EvaluationActivity.class.getCanonicalName() + " must be set");
            }
            return new EvaluationActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectEvaluationActivity: only the ViewModel factory.
     */
    private final class EvaluationActivitySubcomponentImpl
            implements ActivityModule_ContributeEvaluationActivity.EvaluationActivitySubcomponent {
        private EvaluationActivitySubcomponentImpl(EvaluationActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(EvaluationActivity arg0) {
            injectEvaluationActivity(arg0);
        }
    }

    /**
     * Builder for SocialGroupActivity; build still needs a non-null seed.
     */
    private final class SocialGroupActivitySubcomponentBuilder
            extends ActivityModule_ContributeSocialGroupActivity.SocialGroupActivitySubcomponent.Builder {
        private SocialGroupActivity seedInstance;

        @Override
        public void seedInstance(SocialGroupActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeSocialGroupActivity.SocialGroupActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SocialGroupActivity.class.getCanonicalName() + " must be set");
            }
            return new SocialGroupActivitySubcomponentImpl(this);
        }
    }

    private final class SocialGroupActivitySubcomponentImpl
            implements ActivityModule_ContributeSocialGroupActivity.SocialGroupActivitySubcomponent {
        private SocialGroupActivitySubcomponentImpl(SocialGroupActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(SocialGroupActivity arg0) {}
    }

    /**
     * Builder for SocialConnectActivity, with the same seed rule.
     */
    private final class SocialConnectActivitySubcomponentBuilder
            extends ActivityModule_ContributeSocialConnectActivity.SocialConnectActivitySubcomponent.Builder {
        private SocialConnectActivity seedInstance;

        @Override
        public void seedInstance(SocialConnectActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributeSocialConnectActivity.SocialConnectActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SocialConnectActivity.class.getCanonicalName() + " must be set");
            }
            return new SocialConnectActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectSocialConnectActivity: only the ViewModel factory.
     */
    private final class SocialConnectActivitySubcomponentImpl
            implements ActivityModule_ContributeSocialConnectActivity.SocialConnectActivitySubcomponent {
        private SocialConnectActivitySubcomponentImpl(
                SocialConnectActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(SocialConnectActivity arg0) {
            injectSocialConnectActivity(arg0);
        }
    }

    /**
     * Builder for PostToTimeLineActivity; its subcomponent class appears further down, after the
     * receiver classes, which Java allows.
     */
    private final class PostToTimeLineActivitySubcomponentBuilder
            extends ActivityModule_ContributePostToTimeLineActivity.PostToTimeLineActivitySubcomponent.Builder {
        private PostToTimeLineActivity seedInstance;

        @Override
        public void seedInstance(PostToTimeLineActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ContributePostToTimeLineActivity.PostToTimeLineActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PostToTimeLineActivity.class.getCanonicalName() + " must be set");
            }
            return new PostToTimeLineActivitySubcomponentImpl(this);
        }
    }

    /**
     * Builder for the receiver path. The receiver dispatching injector seeds it with the incoming
     * NetworkChangeReceiver and builds it, just as activities are handled.
     */
    private final class NetworkChangeReceiverSubcomponentBuilder
            extends BroadcastModule_ContributeNetworkChangeReceiver.NetworkChangeReceiverSubcomponent
                    .Builder {
        private NetworkChangeReceiver seedInstance;

        @Override
        public void seedInstance(NetworkChangeReceiver instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public BroadcastModule_ContributeNetworkChangeReceiver.NetworkChangeReceiverSubcomponent build() {
            if (seedInstance == null) {
                // Same seed rule as the activity builders: build() without seedInstance throws,
                // naming com.zallalio.wcea.receiver.NetworkChangeReceiver.
                throw new IllegalStateException(NetworkChangeReceiver.class.getCanonicalName() + " must be set");
            }
            return new NetworkChangeReceiverSubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectNetworkChangeReceiver, the same method getNetworkChangeReceiver uses, so
     * system-created and component-built receivers get the same two fields.
     */
    private final class NetworkChangeReceiverSubcomponentImpl
            implements BroadcastModule_ContributeNetworkChangeReceiver.NetworkChangeReceiverSubcomponent {
        private NetworkChangeReceiverSubcomponentImpl(
                NetworkChangeReceiverSubcomponentBuilder builder) {}

        @Override
        public void inject(NetworkChangeReceiver arg0) {
            injectNetworkChangeReceiver(arg0);
        }
    }

    /**
     * Forwards to injectPostToTimeLineActivity: only the ViewModel factory.
     */
    private final class PostToTimeLineActivitySubcomponentImpl
            implements ActivityModule_ContributePostToTimeLineActivity.PostToTimeLineActivitySubcomponent {
        private PostToTimeLineActivitySubcomponentImpl(
                PostToTimeLineActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(PostToTimeLineActivity arg0) {
            injectPostToTimeLineActivity(arg0);
        }
    }

    /**
     * Builder for WebinarDetailActivity, with the same seed rule.
     */
    private final class WebinarDetailActivitySubcomponentBuilder
            extends ActivityModule_WebinarDetailActivity.WebinarDetailActivitySubcomponent.Builder {
        private WebinarDetailActivity seedInstance;

        @Override
        public void seedInstance(WebinarDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_WebinarDetailActivity.WebinarDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WebinarDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new WebinarDetailActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectWebinarDetailActivity: WorkManager, ViewModel factory and ApiInterface.
     */
    private final class WebinarDetailActivitySubcomponentImpl
            implements ActivityModule_WebinarDetailActivity.WebinarDetailActivitySubcomponent {
        private WebinarDetailActivitySubcomponentImpl(
                WebinarDetailActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(WebinarDetailActivity arg0) {
            injectWebinarDetailActivity(arg0);
        }
    }

    /**
     * Builder for WebinarNewListingActivity, with the same seed rule.
     */
    private final class WebinarNewListingActivitySubcomponentBuilder
            extends ActivityModule_WebinarNewListingActivity.WebinarNewListingActivitySubcomponent.Builder {
        private WebinarNewListingActivity seedInstance;

        @Override
        public void seedInstance(WebinarNewListingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_WebinarNewListingActivity.WebinarNewListingActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WebinarNewListingActivity.class.getCanonicalName() + " must be set");
            }
            return new WebinarNewListingActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectWebinarNewListingActivity: ViewModel factory, DownloadHandler, Gson and a
     * per-injection receiver.
     */
    private final class WebinarNewListingActivitySubcomponentImpl
            implements ActivityModule_WebinarNewListingActivity.WebinarNewListingActivitySubcomponent {
        private WebinarNewListingActivitySubcomponentImpl(
                WebinarNewListingActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(WebinarNewListingActivity arg0) {
            injectWebinarNewListingActivity(arg0);
        }
    }

    /**
     * Builder for WebviewForExternalLinksActivity; build still needs a non-null seed.
     */
    private final class WebviewForExternalLinksActivitySubcomponentBuilder
            extends ActivityModule_WebviewForExternalLinks.WebviewForExternalLinksActivitySubcomponent.Builder {
        private WebviewForExternalLinksActivity seedInstance;

        @Override
        public void seedInstance(WebviewForExternalLinksActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_WebviewForExternalLinks.WebviewForExternalLinksActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WebviewForExternalLinksActivity.class.getCanonicalName() + " must be set");
            }
            return new WebviewForExternalLinksActivitySubcomponentImpl(this);
        }
    }

    private final class WebviewForExternalLinksActivitySubcomponentImpl
            implements ActivityModule_WebviewForExternalLinks.WebviewForExternalLinksActivitySubcomponent {
        private WebviewForExternalLinksActivitySubcomponentImpl(
                WebviewForExternalLinksActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(WebviewForExternalLinksActivity arg0) {}
    }

    /**
     * Builder for PreTestViewActivity, with the same seed rule.
     */
    private final class PreTestViewActivitySubcomponentBuilder
            extends ActivityModule_PretestActivity.PreTestViewActivitySubcomponent.Builder {
        private PreTestViewActivity seedInstance;

        @Override
        public void seedInstance(PreTestViewActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_PretestActivity.PreTestViewActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PreTestViewActivity.class.getCanonicalName() + " must be set");
            }
            return new PreTestViewActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectPreTestViewActivity: only the ViewModel factory.
     */
    private final class PreTestViewActivitySubcomponentImpl
            implements ActivityModule_PretestActivity.PreTestViewActivitySubcomponent {
        private PreTestViewActivitySubcomponentImpl(
                PreTestViewActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(PreTestViewActivity arg0) {
            injectPreTestViewActivity(arg0);
        }
    }

    /**
     * Builder for CourseCompletedActivity, with the same seed rule.
     */
    private final class CourseCompletedActivitySubcomponentBuilder
            extends ActivityModule_CourseCompletedActivity.CourseCompletedActivitySubcomponent.Builder {
        private CourseCompletedActivity seedInstance;

        @Override
        public void seedInstance(CourseCompletedActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_CourseCompletedActivity.CourseCompletedActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CourseCompletedActivity.class.getCanonicalName() + " must be set");
            }
            return new CourseCompletedActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectCourseCompletedActivity: ApiInterface and CoursesDao.
     */
    private final class CourseCompletedActivitySubcomponentImpl
            implements ActivityModule_CourseCompletedActivity.CourseCompletedActivitySubcomponent {
        private CourseCompletedActivitySubcomponentImpl(
                CourseCompletedActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(CourseCompletedActivity arg0) {
            injectCourseCompletedActivity(arg0);
        }
    }

    /**
     * Builder for LearningPathDetailActivity, with the same seed rule.
     */
    private final class LearningPathDetailActivitySubcomponentBuilder
            extends ActivityModule_LearningPathActivity.LearningPathDetailActivitySubcomponent.Builder {
        private LearningPathDetailActivity seedInstance;

        @Override
        public void seedInstance(LearningPathDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_LearningPathActivity.LearningPathDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LearningPathDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new LearningPathDetailActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectLearningPathDetailActivity, which builds a new LearningPathDetailViewModel
     * on each call.
     */
    private final class LearningPathDetailActivitySubcomponentImpl
            implements ActivityModule_LearningPathActivity.LearningPathDetailActivitySubcomponent {
        private LearningPathDetailActivitySubcomponentImpl(
                LearningPathDetailActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(LearningPathDetailActivity arg0) {
            injectLearningPathDetailActivity(arg0);
        }
    }

    /**
     * Builder for LearningPathCourseDetailActivity, with the same seed rule.
     */
    private final class LearningPathCourseDetailActivitySubcomponentBuilder
            extends ActivityModule_LearingPathCourseActivity.LearningPathCourseDetailActivitySubcomponent
    .Builder {
        private LearningPathCourseDetailActivity seedInstance;

        @Override
        public void seedInstance(LearningPathCourseDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_LearingPathCourseActivity
        .LearningPathCourseDetailActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        LearningPathCourseDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new LearningPathCourseDetailActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectLearningPathCourseDetailActivity: four fields, including a per-injection
     * receiver.
     */
    private final class LearningPathCourseDetailActivitySubcomponentImpl
            implements ActivityModule_LearingPathCourseActivity.LearningPathCourseDetailActivitySubcomponent {
        private LearningPathCourseDetailActivitySubcomponentImpl(
                LearningPathCourseDetailActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(LearningPathCourseDetailActivity arg0) {
            injectLearningPathCourseDetailActivity(arg0);
        }
    }

    /**
     * Builder for ScormPlayerForLearningPathActivity, with the same seed rule.
     */
    private final class ScormPlayerForLearningPathActivitySubcomponentBuilder
            extends ActivityModule_ScormPlayerForLearningPath.ScormPlayerForLearningPathActivitySubcomponent
    .Builder {
        private ScormPlayerForLearningPathActivity seedInstance;

        @Override
        public void seedInstance(ScormPlayerForLearningPathActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ScormPlayerForLearningPath
        .ScormPlayerForLearningPathActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ScormPlayerForLearningPathActivity.class.getCanonicalName() + " must be set");
            }
            return new ScormPlayerForLearningPathActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectScormPlayerForLearningPathActivity: only the ViewModel factory.
     */
    private final class ScormPlayerForLearningPathActivitySubcomponentImpl
            implements ActivityModule_ScormPlayerForLearningPath.ScormPlayerForLearningPathActivitySubcomponent {
        private ScormPlayerForLearningPathActivitySubcomponentImpl(
                ScormPlayerForLearningPathActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ScormPlayerForLearningPathActivity arg0) {
            injectScormPlayerForLearningPathActivity(arg0);
        }
    }

    /**
     * Builder for PaymentFormActivity, with the same seed rule.
     */
    private final class PaymentFormActivitySubcomponentBuilder
            extends ActivityModule_PaymentFormActivity.PaymentFormActivitySubcomponent.Builder {
        private PaymentFormActivity seedInstance;

        @Override
        public void seedInstance(PaymentFormActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_PaymentFormActivity.PaymentFormActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PaymentFormActivity.class.getCanonicalName() + " must be set");
            }
            return new PaymentFormActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectPaymentFormActivity: only the ViewModel factory.
     */
    private final class PaymentFormActivitySubcomponentImpl
            implements ActivityModule_PaymentFormActivity.PaymentFormActivitySubcomponent {
        private PaymentFormActivitySubcomponentImpl(PaymentFormActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(PaymentFormActivity arg0) {
            injectPaymentFormActivity(arg0);
        }
    }

    /**
     * Builder for LiveEventDetailActivity, with the same seed rule.
     */
    private final class LiveEventDetailActivitySubcomponentBuilder
            extends ActivityModule_LiveEventDetailActivity.LiveEventDetailActivitySubcomponent.Builder {
        private LiveEventDetailActivity seedInstance;

        @Override
        public void seedInstance(LiveEventDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_LiveEventDetailActivity.LiveEventDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(LiveEventDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new LiveEventDetailActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectLiveEventDetailActivity: four fields, including a per-injection receiver.
     */
    private final class LiveEventDetailActivitySubcomponentImpl
            implements ActivityModule_LiveEventDetailActivity.LiveEventDetailActivitySubcomponent {
        private LiveEventDetailActivitySubcomponentImpl(
                LiveEventDetailActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(LiveEventDetailActivity arg0) {
            injectLiveEventDetailActivity(arg0);
        }
    }

    /**
     * Builder for BarCodeScannerActivity, with the same seed rule.
     */
    private final class BarCodeScannerActivitySubcomponentBuilder
            extends ActivityModule_BarCodeScanActivity.BarCodeScannerActivitySubcomponent.Builder {
        private BarCodeScannerActivity seedInstance;

        @Override
        public void seedInstance(BarCodeScannerActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_BarCodeScanActivity.BarCodeScannerActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(BarCodeScannerActivity.class.getCanonicalName() + " must be set");
            }
            return new BarCodeScannerActivitySubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectBarCodeScannerActivity: only the main ApiInterface.
     */
    private final class BarCodeScannerActivitySubcomponentImpl
            implements ActivityModule_BarCodeScanActivity.BarCodeScannerActivitySubcomponent {
        private BarCodeScannerActivitySubcomponentImpl(
                BarCodeScannerActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(BarCodeScannerActivity arg0) {
            injectBarCodeScannerActivity(arg0);
        }
    }

    /**
     * Builder for ValidationFormActivity; build still needs a non-null seed.
     */
    private final class ValidationFormActivitySubcomponentBuilder
            extends ActivityModule_ValidationForm.ValidationFormActivitySubcomponent.Builder {
        private ValidationFormActivity seedInstance;

        @Override
        public void seedInstance(ValidationFormActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_ValidationForm.ValidationFormActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(ValidationFormActivity.class.getCanonicalName() + " must be set");
            }
            return new ValidationFormActivitySubcomponentImpl(this);
        }
    }

    private final class ValidationFormActivitySubcomponentImpl
            implements ActivityModule_ValidationForm.ValidationFormActivitySubcomponent {
        private ValidationFormActivitySubcomponentImpl(
                ValidationFormActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ValidationFormActivity arg0) {}
    }

    /**
     * Builder for AddLiveEvent, the last entry in the activity map.
     */
    private final class AddLiveEventSubcomponentBuilder
            extends ActivityModule_AddLiveEvent.AddLiveEventSubcomponent.Builder {
        private AddLiveEvent seedInstance;

        @Override
        public void seedInstance(AddLiveEvent instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ActivityModule_AddLiveEvent.AddLiveEventSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AddLiveEvent.class.getCanonicalName() + " must be set");
            }
            return new AddLiveEventSubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectAddLiveEvent: ViewModel factory and WorkManager.
     */
    private final class AddLiveEventSubcomponentImpl
            implements ActivityModule_AddLiveEvent.AddLiveEventSubcomponent {
        private AddLiveEventSubcomponentImpl(AddLiveEventSubcomponentBuilder builder) {}

        @Override
        public void inject(AddLiveEvent arg0) {
            injectAddLiveEvent(arg0);
        }
    }

    /**
     * Builder on the service path: the service dispatching injector seeds it with the running
     * UpdateLicenceService and builds it.
     */
    private final class UpdateLicenceServiceSubcomponentBuilder
            extends ServiceBuilderModule_ContributeMyService$app_prodRelease
    .UpdateLicenceServiceSubcomponent
                    .Builder {
        private UpdateLicenceService seedInstance;

        @Override
        public void seedInstance(UpdateLicenceService instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ServiceBuilderModule_ContributeMyService$app_prodRelease.UpdateLicenceServiceSubcomponent
                build() {
            if (seedInstance == null) {
                // Without a seed, build() throws naming
                // com.zallalio.wcea.services.UpdateLicenceService.
                throw new IllegalStateException(UpdateLicenceService.class.getCanonicalName() + " must be set");
            }
            return new UpdateLicenceServiceSubcomponentImpl(this);
        }
    }

    /**
     * Forwards to injectUpdateLicenceService, which sets only the ProfileApiInterface.
     */
    private final class UpdateLicenceServiceSubcomponentImpl
            implements ServiceBuilderModule_ContributeMyService$app_prodRelease
            .UpdateLicenceServiceSubcomponent {
        private UpdateLicenceServiceSubcomponentImpl(
                UpdateLicenceServiceSubcomponentBuilder builder) {}

        @Override
        public void inject(UpdateLicenceService arg0) {
            injectUpdateLicenceService(arg0);
        }
    }

    /**
     * Collects the two modules before the component exists. Each build call creates a separate
     * component with its own memoized providers, so two components would each make their own
     * databases and clients.
     */
    public static final class Builder {
        /**
         * Required: build throws when it is unset, because the application, database, DAO,
         * WorkManager, Gson and DownloadHandler providers all read it.
         */
        private AppModule appModule;
        /**
         * Optional: build substitutes a default when it is unset.
         */
        private ApiModule apiModule;

        private Builder() {}

        /**
         * Passing null throws NullPointerException from Preconditions.checkNotNull; a second call
         * replaces the earlier module.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Null is rejected the same way; leaving this unset is allowed and gives the default
         * below.
         */
        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * Example: builder().appModule(m).build() succeeds with a default ApiModule, while
         * builder().build() throws an IllegalStateException reading
         * "com.zallalio.wcea.injection.module.AppModule must be set".
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Only the API module gets a default, made by ApiModule's no-argument constructor; the
            // default is stored on the builder before the component reads it.
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            // The constructor reads appModule and apiModule from this builder during initialize
            // and initialize2, so both fields are final for that component from here on.
            return new DaggerAppComponent(this);
        }
    }
}
