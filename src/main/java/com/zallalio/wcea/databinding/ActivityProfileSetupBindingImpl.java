/*
 * Keeps the profile setup screen in step with a ProfileSetupViewModel through five dirty bits in
 * mDirtyFlags. Three LiveData are observed: selectedGroupPosition drives the countriesSpinner
 * selection, selectedCouncilPosition drives licenceDropdown, and profileData fills the first and
 * last name fields. Both spinners are two-way: their item-selected listeners write the chosen
 * position back into the matching LiveData, which sets a dirty bit and leads to another
 * executeBindings pass. setViewmodel, the LiveData change handlers and invalidateAll set bits
 * under a lock, and executeBindings copies and clears them before it reads any values.
 */
package com.zallalio.wcea.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.wcea.R;

public class ActivityProfileSetupBindingImpl extends ActivityProfileSetupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot in the bindings array; slots 5 to 10 hold views with
        // no binding expression, which are passed straight to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296734, 5);
        sViewsWithIds.put(2131296338, 6);
        sViewsWithIds.put(R.id.licence_layout, 7);
        sViewsWithIds.put(2131296436, 8);
        sViewsWithIds.put(2131296784, 9);
        sViewsWithIds.put(2131296337, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityProfileSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots (0 to 10), filled by mapBindings from the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProfileSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: selectedCouncilPosition at slot 0, selectedGroupPosition at
        // 1 and profileData at 2. Bindings slots 1 to 4 hold the two name fields and the two
        // spinners.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[9]
            );
        this.countriesSpinner.setTag(null);
        this.firstNameEditText.setTag(null);
        this.lastNameEditText.setTag(null);
        this.licenceDropdown.setTag(null);
        // The root ScrollView in slot 0 is kept here because the superclass has no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) alone suffices because it is in each of the masks 0x19, 0x1a and
                // 0x1c and in the 0x10 listener mask. For example, 0x10 & 0x19 = 0x10, so one full
                // pass reads all three LiveData and wires both spinners.
                mDirtyFlags = 0x10L;
        }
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
        // 1 is the id of the "viewmodel" variable
        if (1 == variableId) {
            setViewmodel((com.zallalio.wcea.presentation.registration.ProfileSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zallalio.wcea.presentation.registration.ProfileSetupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 3 (0x8) is in all three value masks, so a new viewmodel re-reads every
            // LiveData. It is not in the 0x10 mask, so the spinner listeners are not attached
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match updateLiveDataRegistration: 0 is council position, 1 is group position
        // and 2 is profile data. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectedCouncilPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectedGroupPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelProfileData((androidx.lifecycle.MutableLiveData<com.zallalio.wcea.data.model.ProfileResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedCouncilPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSelectedCouncilPosition, int fieldId) {
        // Each handler reacts only to fieldId 0, a change of the LiveData's value, and sets one
        // bit: 0x1 here, 0x2 for group position and 0x4 for profile data.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedGroupPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSelectedGroupPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProfileData(androidx.lifecycle.MutableLiveData<com.zallalio.wcea.data.model.ProfileResponse> ViewmodelProfileData, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive mid-pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSelectedCouncilPosition = null;
        java.lang.Integer viewmodelSelectedCouncilPositionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSelectedGroupPosition = null;
        java.lang.Integer viewmodelSelectedGroupPositionGetValue = null;
        androidx.lifecycle.MutableLiveData<com.zallalio.wcea.data.model.ProfileResponse> viewmodelProfileData = null;
        com.zallalio.wcea.presentation.registration.ProfileSetupViewModel viewmodel = mViewmodel;
        int viewmodelSelectedCouncilPositionIntPosE = 0;
        int viewmodelSelectedGroupPositionIntPosE = 0;
        com.zallalio.wcea.data.model.ProfileResponse viewmodelProfileDataGetValue = null;
        java.lang.String viewmodelProfileDataGetValueFirstname = null;
        java.lang.String viewmodelProfileDataGetValueLastname = null;

        // 0x1f is all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers flags 0, 3 and 4: council position changed, viewmodel replaced, or full
            // invalidate.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedCouncilPosition
                        viewmodelSelectedCouncilPosition = viewmodel.getSelectedCouncilPosition();
                    }
                    // Called even with a null LiveData, so a missing viewmodel drops the old
                    // observer on slot 0.
                    updateLiveDataRegistration(0, viewmodelSelectedCouncilPosition);


                    if (viewmodelSelectedCouncilPosition != null) {
                        // read viewmodel.selectedCouncilPosition.getValue()
                        viewmodelSelectedCouncilPositionGetValue = viewmodelSelectedCouncilPosition.getValue();
                    }
                    // read safeUnbox(viewmodel.selectedCouncilPosition.getValue())
                    viewmodelSelectedCouncilPositionIntPosE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectedCouncilPositionGetValue);
            }
            // 0x1a covers flags 1, 3 and 4 for group position; the same null-to-0 rule then
            // applies to countriesSpinner.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.selectedGroupPosition
                        viewmodelSelectedGroupPosition = viewmodel.getSelectedGroupPosition();
                    }
                    updateLiveDataRegistration(1, viewmodelSelectedGroupPosition);


                    if (viewmodelSelectedGroupPosition != null) {
                        // read viewmodel.selectedGroupPosition.getValue()
                        viewmodelSelectedGroupPositionGetValue = viewmodelSelectedGroupPosition.getValue();
                    }
                    // read safeUnbox(viewmodel.selectedGroupPosition.getValue())
                    viewmodelSelectedGroupPositionIntPosE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectedGroupPositionGetValue);
            }
            // 0x1c covers flags 2, 3 and 4; both names are read from the one ProfileResponse
            // value.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.profileData
                        viewmodelProfileData = viewmodel.getProfileData();
                    }
                    updateLiveDataRegistration(2, viewmodelProfileData);


                    if (viewmodelProfileData != null) {
                        // read viewmodel.profileData.getValue()
                        viewmodelProfileDataGetValue = viewmodelProfileData.getValue();
                    }


                    // With no profile value, both names stay null and null is passed to both text
                    // fields.
                    if (viewmodelProfileDataGetValue != null) {
                        // read viewmodel.profileData.getValue().firstname
                        viewmodelProfileDataGetValueFirstname = viewmodelProfileDataGetValue.getFirstname();
                        // read viewmodel.profileData.getValue().lastname
                        viewmodelProfileDataGetValueLastname = viewmodelProfileDataGetValue.getLastname();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // countriesSpinner is paired with selectedGroupPosition, both here and in its inverse
            // listener.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.countriesSpinner, viewmodelSelectedGroupPositionIntPosE);
        }
        // Attached only on a full invalidate; the first two adapter arguments are null, so only
        // the inverse listener reacts to a selection.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.countriesSpinner, null, null, countriesSpinnerandroidSelectedItemPositionAttrChanged);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.licenceDropdown, null, null, licenceDropdownandroidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEditText, viewmodelProfileDataGetValueFirstname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEditText, viewmodelProfileDataGetValueLastname);
        }
        // licenceDropdown is paired with selectedCouncilPosition, both here and in its inverse
        // listener.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.licenceDropdown, viewmodelSelectedCouncilPositionIntPosE);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener countriesSpinnerandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads countriesSpinner's selected position (-1 when nothing is selected) and stores it
        // boxed into selectedGroupPosition. With a null viewmodel or LiveData, the selection is
        // not stored. The store fires onChangeViewmodelSelectedGroupPosition, which sets flag 1
        // for a pass that selects the same position again.
        @Override
        public void onChange() {
            // Inverse of viewmodel.selectedGroupPosition.getValue()
            //         is viewmodel.selectedGroupPosition.setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = countriesSpinner.getSelectedItemPosition();
            // localize variables for thread safety
            // viewmodel.selectedGroupPosition
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSelectedGroupPosition = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.zallalio.wcea.presentation.registration.ProfileSetupViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSelectedGroupPosition = viewmodel.getSelectedGroupPosition();

                boolean viewmodelSelectedGroupPositionJavaLangObjectNull = false;
                viewmodelSelectedGroupPositionJavaLangObjectNull = (viewmodelSelectedGroupPosition) != (null);
                if (viewmodelSelectedGroupPositionJavaLangObjectNull) {


                    viewmodelSelectedGroupPosition.setValue(((java.lang.Integer) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener licenceDropdownandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for licenceDropdown: its position goes into selectedCouncilPosition, whose
        // change handler sets flag 0.
        @Override
        public void onChange() {
            // Inverse of viewmodel.selectedCouncilPosition.getValue()
            //         is viewmodel.selectedCouncilPosition.setValue((java.lang.Integer) callbackArg_0)
            int callbackArg_0 = licenceDropdown.getSelectedItemPosition();
            // localize variables for thread safety
            // viewmodel.selectedCouncilPosition
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSelectedCouncilPosition = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.zallalio.wcea.presentation.registration.ProfileSetupViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelSelectedCouncilPosition = viewmodel.getSelectedCouncilPosition();

                boolean viewmodelSelectedCouncilPositionJavaLangObjectNull = false;
                viewmodelSelectedCouncilPositionJavaLangObjectNull = (viewmodelSelectedCouncilPosition) != (null);
                if (viewmodelSelectedCouncilPositionJavaLangObjectNull) {




                    viewmodelSelectedCouncilPosition.setValue(((java.lang.Integer) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.selectedCouncilPosition
        flag 1 (0x2L): viewmodel.selectedGroupPosition
        flag 2 (0x4L): viewmodel.profileData
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
