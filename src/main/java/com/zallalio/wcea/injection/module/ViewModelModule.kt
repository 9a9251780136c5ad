/*
 * Sets up how ViewModels are built through Dagger. It binds DaggerViewModelFactory as the app's
 * ViewModelProvider.Factory and adds every listed ViewModel to a single multibound map keyed by
 * its class. Each key comes from ViewModelKey. Dagger assembles the map from these entries and can
 * inject it either with ViewModel values or with Provider<ViewModel> values. Each bound class must
 * be constructible by Dagger, for example through an @Inject constructor, or the graph fails to
 * compile. Keys must be unique: two entries with the same ViewModelKey class fail at compile time
 * as a duplicate map key.
 */
package com.zallalio.wcea.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zallalio.wcea.injection.factory.DaggerViewModelFactory
import com.zallalio.wcea.injection.scope.ViewModelKey
import com.zallalio.wcea.presentation.ForgetPassword.ForgetPasswordViewModel
import com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel
import com.zallalio.wcea.presentation.council.CouncilViewModel
import com.zallalio.wcea.presentation.dashboard.DashBoardViewModel
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddEducationViewModel
import com.zallalio.wcea.presentation.externanal_education.ui.addeducation.AddLiveEventViewModel
import com.zallalio.wcea.presentation.externanal_education.ui.externaleducationlist.ExternalEducationViewModel
import com.zallalio.wcea.presentation.filter.FilterViewModel
import com.zallalio.wcea.presentation.learning_path.LearningPathDetailViewModel
import com.zallalio.wcea.presentation.licence.LicenceModelView
import com.zallalio.wcea.presentation.main.HomeViewModel
import com.zallalio.wcea.presentation.my_notification.MyNotificationViewModel
import com.zallalio.wcea.presentation.preview.PreviewViewModel
import com.zallalio.wcea.presentation.profile.ProfileViewModel
import com.zallalio.wcea.presentation.rating.RatingViewModel
import com.zallalio.wcea.presentation.registration.PaymentForm.PaymentFormViewModel
import com.zallalio.wcea.presentation.registration.ProfileSetupViewModel
import com.zallalio.wcea.presentation.registration.auth.LoginViewModel
import com.zallalio.wcea.presentation.role_filter.RoleViewModel
import com.zallalio.wcea.presentation.scorm_player.ScormPlayerViewModel
import com.zallalio.wcea.presentation.social_group.PostToTimelineViewModel
import com.zallalio.wcea.presentation.social_group.SocialConnectViewModel
import com.zallalio.wcea.presentation.splash.SplashViewModel
import com.zallalio.wcea.presentation.terms_and_condition.TermAndConditionViewModel
import com.zallalio.wcea.presentation.wallet.WalletViewModel
import com.zallalio.wcea.presentation.webinars.AllWebinarsViewModel
import com.zallalio.wcea.presentation.webinars.WebinarDetailViewModel
import com.zallalio.wcea.presentation.webinars.WebinarListingViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    // viewModels
    @Binds
    internal abstract fun bindViewModelFactory(factory: DaggerViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(RoleViewModel::class)
    internal abstract fun provideRoleViewModel(roleViewModel: RoleViewModel): ViewModel

    /**
     * Dagger ignores parameter names, so the name roleViewModel has no effect here. Only the
     * parameter type, ForgetPasswordViewModel, decides which instance fills this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForgetPasswordViewModel::class)
    internal abstract fun provideForgetPasswordViewModel(roleViewModel: ForgetPasswordViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(PreviewViewModel::class)
    internal abstract fun providePreviewViewModel(previewViewModel: PreviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddEducationViewModel::class)
    internal abstract fun provideAddEducationViewModel(addEducationViewModel: AddEducationViewModel): ViewModel

    /**
     * The key and the parameter type must name the same class. A mismatch would store an
     * AddLiveEventViewModel under another class's key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddLiveEventViewModel::class)
    internal abstract fun provideAddLiveEventViewModel(roleViewModel: AddLiveEventViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    internal abstract fun provideChangePasswordViewModel(councilViewModel: ChangePasswordViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(CouncilViewModel::class)
    internal abstract fun provideCouncilViewModel(councilViewModel: CouncilViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DashBoardViewModel::class)
    internal abstract fun provideDashboardViewModel(dashBoardViewModel: DashBoardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExternalEducationViewModel::class)
    internal abstract fun provideExternalEducationViewModel(roleViewModel: ExternalEducationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilterViewModel::class)
    internal abstract fun provideFilterViewModel(filterViewModel: FilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    internal abstract fun provideHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    /**
     * LicenceModelView is keyed by its own class like every other entry. A ViewModel is found in
     * the map only through the exact class given in its ViewModelKey.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LicenceModelView::class)
    internal abstract fun provideLicenceViewModel(licenceModelView: LicenceModelView): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    internal abstract fun provideLoginViewModel(loginViewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyNotificationViewModel::class)
    internal abstract fun provideMyNotificationViewModel(roleViewModel: MyNotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentFormViewModel::class)
    internal abstract fun providePaymentFormViewModel(paymentFormViewModel: PaymentFormViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostToTimelineViewModel::class)
    internal abstract fun providePostTimeLineViewModel(postToTimelineViewModel: PostToTimelineViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileSetupViewModel::class)
    internal abstract fun provideProfileSetupViewModel(profileSetupViewModel: ProfileSetupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    internal abstract fun provideProfileViewModel(profileViewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RatingViewModel::class)
    internal abstract fun provideRatingViewModel(ratingViewModel: RatingViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ScormPlayerViewModel::class)
    internal abstract fun provideScormPlayerViewModel(scormPlayerViewModel: ScormPlayerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SocialConnectViewModel::class)
    internal abstract fun provideSocialConnectViewModel(socialConnectViewModel: SocialConnectViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    internal abstract fun provideSplashViewModel(splashViewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TermAndConditionViewModel::class)
    internal abstract fun provideTermAndConditionViewModel(councilViewModel: TermAndConditionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WalletViewModel::class)
    internal abstract fun provideWalletViewModel(walletViewModel: WalletViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebinarDetailViewModel::class)
    internal abstract fun webinarDetailViewModel(webinarDetailViewModel: WebinarDetailViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AllWebinarsViewModel::class)
    internal abstract fun allWebinarViewModel(allWebinarsViewModel: AllWebinarsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebinarListingViewModel::class)
    internal abstract fun webinarListingViewModel(webinarDetailViewModel: WebinarListingViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(LearningPathDetailViewModel::class)
    internal abstract fun learningPathViewModel(learningPathDetailViewModel: LearningPathDetailViewModel): ViewModel


}
