/*
 * Keeps the change-password form and its view model in sync both ways. Three MutableLiveData text
 * values are pushed into three edit texts, edits flow back into those LiveData through inverse
 * listeners, and the save button calls the view model's change_password. Changes are recorded as
 * bits in mDirtyFlags under a lock and applied later in executeBindings. That method snapshots and
 * clears the bits and touches only views whose inputs changed. It also registers LiveData
 * observation in slots 0 to 2, which onFieldChange maps back to bits.
 */
package com.zallalio.wcea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallalio.wcea.R;

public class AcitivityChangePasswordBindingImpl extends AcitivityChangePasswordBinding implements com.zallalio.wcea.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 7 to 9 in the bindings
        // array. Slots 0 to 6 come from the layout's binding tags, giving the 10 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.id_back_change, 8);
        sViewsWithIds.put(R.id.imageView, 9);
    }
    /**
     * Root scroll view, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Binding for the included internet-connection layout found in slot 6; it is null when that
     * slot is empty.
     */
    @Nullable
    private final com.zallalio.wcea.databinding.InternetConnectionBinding mboundView1;
    /**
     * The single click callback, with source id 1; it is wired to savePassword only during a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.confirm_password.getValue()
            //         is viewmodel.confirm_password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextConfirmPassword);
            // localize variables for thread safety
            com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel viewmodel = mViewmodel;
            // A missing view model or LiveData drops the edit. Otherwise the typed text goes into
            // confirm_password, and the next rebind writes that same text back, which
            // TextViewBindingAdapter.setText leaves alone when unchanged.
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConfirmPassword = viewmodel.getConfirm_password();
                if (viewmodelConfirmPassword != null) {
                    viewmodelConfirmPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.new_password.getValue()
            //         is viewmodel.new_password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextNewPassword);
            // localize variables for thread safety
            com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel viewmodel = mViewmodel;
            // Same round trip as the confirm-password listener, targeting new_password and bit
            // 0x2.
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNewPassword = viewmodel.getNew_password();
                if (viewmodelNewPassword != null) {
                    viewmodelNewPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener editTextUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.username.getValue()
            //         is viewmodel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextUserName);
            // localize variables for thread safety
            com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel viewmodel = mViewmodel;
            // Same round trip again, targeting username and bit 0x1.
            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelUsername = viewmodel.getUsername();
                if (viewmodelUsername != null) {
                    viewmodelUsername.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
     */
    private long mDirtyFlags = -1L;

    public AcitivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array from binding tags and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcitivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots used below: 0 username, 1 new password, 2 confirm
        // password. Array indices pick each view; for example, slot 4 is the confirm-password
        // field and slot 1 the toolbar container.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings relied on, leaving the views' tags
        // free for other use.
        this.editTextConfirmPassword.setTag(null);
        this.editTextNewPassword.setTag(null);
        this.editTextUserName.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (bindings[6] != null) ? com.zallalio.wcea.databinding.InternetConnectionBinding.bind((android.view.View) bindings[6]) : null;
        this.savePassword.setTag(null);
        this.toolbarLay.setTag(null);
        // Tags the root with this binding so it can later be found from the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zallalio.wcea.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, which also attaches the text watchers and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 alone reaches every branch in
                // executeBindings. It is part of the 0x19, 0x1a and 0x1c masks, so no pending
                // update is lost.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, as the view model. Any other id returns false, telling
        // the caller this binding did not take it.
        if (1 == variableId) {
            setViewmodel((com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 lies in all three field masks, so a new view model re-reads and re-registers all
            // three LiveData. It does not reattach watchers or the click listener, which need
            // 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that property 1, the view model, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelUsername, int fieldId) {
        // Only fieldId 0 counts as a value change. It sets this field's bit and returns true so
        // the base class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNewPassword, int fieldId) {
        // Slot 1 case: sets bit 0x2, which only the 0x1a mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelConfirmPassword, int fieldId) {
        // Slot 2 case: sets bit 0x4, which only the 0x1c mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving while views update then sets fresh
        // bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelUsernameValue = null;
        java.lang.String viewmodelNewPasswordValue = null;
        com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNewPassword = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelConfirmPassword = null;
        java.lang.String viewmodelConfirmPasswordValue = null;

        // 0x1f is the union of all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                // For example, after only the username LiveData changes, dirtyFlags is 0x1. That
                // matches 0x19 but neither 0x1a nor 0x1c, so only the username is read and only
                // editTextUserName is written.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.username
                            viewmodelUsername = viewmodel.getUsername();
                        }
                        // Registering even a null LiveData moves slot 0 off any earlier object, so
                        // a replaced view model's LiveData stops marking this binding dirty.
                        updateLiveDataRegistration(0, viewmodelUsername);

                        if (viewmodelUsername != null) {
                            // read viewmodel.username.getValue()
                            viewmodelUsernameValue = viewmodelUsername.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.new_password
                            viewmodelNewPassword = viewmodel.getNew_password();
                        }
                        updateLiveDataRegistration(1, viewmodelNewPassword);

                        if (viewmodelNewPassword != null) {
                            // read viewmodel.new_password.getValue()
                            viewmodelNewPasswordValue = viewmodelNewPassword.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.confirm_password
                            viewmodelConfirmPassword = viewmodel.getConfirm_password();
                        }
                        updateLiveDataRegistration(2, viewmodelConfirmPassword);

                        if (viewmodelConfirmPassword != null) {
                            // read viewmodel.confirm_password.getValue()
                            viewmodelConfirmPasswordValue = viewmodelConfirmPassword.getValue();
                        }
                }
        }
        // Writes run after all reads and use the same masks, so each edit text is set only when
        // its own bit, the view-model bit or the full-rebind bit is present.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextConfirmPassword, viewmodelConfirmPasswordValue);
        }
        // Listeners are attached only on a full rebind (bit 0x10), so they are set once rather
        // than on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            // The inverse listener is the only text callback; the before, on and after hooks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextUserNameandroidTextAttrChanged);
            this.savePassword.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNewPassword, viewmodelNewPasswordValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextUserName, viewmodelUsernameValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zallalio.wcea.presentation.change_password.ChangePasswordViewModel viewmodel = mViewmodel;

        // sourceId is not checked because mCallback1 is the only callback. With no view model the
        // click does nothing; otherwise change_password receives the root view's context.
        if (viewmodel != null) {


            viewmodel.change_password(getRoot().getContext());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.username
        flag 1 (0x2L): viewmodel.new_password
        flag 2 (0x4L): viewmodel.confirm_password
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
