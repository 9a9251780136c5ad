/*
 * Keeps the login screen's two text fields and login button in step with a LoginViewModel. Setting
 * the viewmodel, a change in its username or password LiveData, or invalidateAll each set a bit in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears those bits
 * and touches only the views whose bits are set. The inverse listeners carry data the other way,
 * copying typed text back into the same LiveData, which sets a dirty bit again. A click on the
 * login button reaches _internalCallbackOnClick through mCallback2, which calls loginWithFirebase
 * on whatever viewmodel is current.
 */
package com.zallalio.wcea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zallalio.wcea.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.zallalio.wcea.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no binding expression to their slot in the bindings array, so the
     * constructor can pass slots 6 to 9 straight to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.id_forget_password, 7);
        sViewsWithIds.put(R.id.id_forget_user, 8);
        sViewsWithIds.put(R.id.register_wcea, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding for the included layout held in slot 5; it stays null when that slot holds no view.
     */
    @Nullable
    private final InternetConnectionBinding mboundView11;
    /**
     * Click listener for the login button, built with source id 1; the click callback never checks
     * the id it receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the bindings array (slots 0 to 9), which mapBindings fills by walking
        // the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the count of observed local fields: the username LiveData at slot 0 and the
        // password LiveData at slot 1, the same slots used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Bound views have the tag used to find them cleared once they are stored in fields.
        this.containermain.setTag(null);
        this.editText.setTag(null);
        this.editText2.setTag(null);
        this.login.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 5 holds the root view of the included layout, which gets its own binding rather
        // than a plain view reference.
        Object childBinding_mboundView11 = bindings[5];
        this.mboundView11 = childBinding_mboundView11 != null ? InternetConnectionBinding.bind((android.view.View) childBinding_mboundView11) : null;
        setRootTag(root);
        // listeners
        mCallback2 = new com.zallalio.wcea.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first binding pass finds every view and mCallback2 already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because flag 3 alone reaches every block: 0x8 & 0xd =
                // 0x8 and 0x8 & 0xe = 0x8, so both LiveData are re-read and the watchers and click
                // listener are attached. It also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "viewmodel" variable
        if (1 == variableId) {
            setViewmodel((com.zallalio.wcea.presentation.registration.auth.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zallalio.wcea.presentation.registration.auth.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 2 (0x4) is in both masks 0xd and 0xe, so a new viewmodel re-reads and
            // re-registers both LiveData. It is not in 0x8, so the listeners are not attached
            // again.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable id 1, the viewmodel, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each LiveData was registered under in executeBindings.
        // Returning true reports that a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelUsername, int fieldId) {
        // fieldId 0 means the LiveData's value changed; flag 0 (0x1) matches mask 0xd but not 0xe,
        // so only the username field is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        // Same pattern with flag 1 (0x2), which matches only 0xe and refreshes just the password
        // field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelUsername = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
        com.zallalio.wcea.presentation.registration.auth.LoginViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPasswordGetValue = null;
        java.lang.String viewmodelUsernameGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers flags 0, 2 and 3: the username value changed, the viewmodel was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.username
                        viewmodelUsername = viewmodel.getUsername();
                    }
                    // Runs even when the LiveData is null, so with no viewmodel the observer left
                    // on slot 0 by an earlier viewmodel is dropped.
                    updateLiveDataRegistration(0, viewmodelUsername);


                    // A null viewmodel, LiveData or value leaves the text to bind as null.
                    if (viewmodelUsername != null) {
                        // read viewmodel.username.getValue()
                        viewmodelUsernameGetValue = viewmodelUsername.getValue();
                    }
            }
            // 0xe covers flags 1, 2 and 3 and is the password counterpart of the block above.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewmodelPassword);


                    if (viewmodelPassword != null) {
                        // read viewmodel.password.getValue()
                        viewmodelPasswordGetValue = viewmodelPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewmodelUsernameGetValue);
        }
        // Only invalidateAll sets flag 3, so the text watchers and click listener are attached
        // once per full invalidate, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change slot gets a listener: the inverse binding that writes the
            // field back into username.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
            this.login.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewmodelPasswordGetValue);
        }
    }

    // inverse binding
    @NonNull
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads editText's current text and stores it as the username LiveData's value. If the
        // viewmodel or its LiveData is null, the typed text is kept nowhere. The store fires
        // onChangeViewmodelUsername, which marks flag 0 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewmodel.username.getValue()
            //         is viewmodel.username.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewmodel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelUsername = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.zallalio.wcea.presentation.registration.auth.LoginViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelUsername = viewmodel.getUsername();

                boolean viewmodelUsernameJavaLangObjectNull = false;
                viewmodelUsernameJavaLangObjectNull = (viewmodelUsername) != (null);
                if (viewmodelUsernameJavaLangObjectNull) {




                    viewmodelUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @NonNull
    private androidx.databinding.InverseBindingListener editText2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Password counterpart: editText2's text goes into the password LiveData under the same
        // null checks, then flag 1 is marked.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.getValue()
            //         is viewmodel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // viewmodel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.zallalio.wcea.presentation.registration.auth.LoginViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPassword = viewmodel.getPassword();

                boolean viewmodelPasswordJavaLangObjectNull = false;
                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.zallalio.wcea.presentation.registration.auth.LoginViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // Uses the root view's context; with no viewmodel set, the click does nothing.
            viewmodel.loginWithFirebase(getRoot().getContext());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.username
        flag 1 (0x2L): viewmodel.password
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
