/*
 * Keeps the nickname-change screen's views in step with a ChangeNicknameViewModel in both
 * directions. Setting the view model, or a change to one of its three observable fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * pushes only the affected values into the views. A text watcher on the edit box, attached during
 * a full rebind, carries typed text back into the view model's nickname field. The confirm button
 * is enabled only when the nickname is non-empty and the limit field is false, and the text view
 * at binding index 3 is shown only when the nickname is longer than ten characters.
 */
package com.cydatro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydatro.R;
import com.cydatro.common.widget.ClearEditText;
import com.cydatro.ui.user.setting.ChangeNicknameViewModel;

/**
 * The root layout and the text view at index 3 are kept as private fields here because they are
 * not passed to the superclass constructor.
 */
public class ActivityChangeNicknameBindingImpl extends ActivityChangeNicknameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Toolbar and tv_Tips are found by id rather than by
        // binding tag, so their slots 5 and 6 in the bindings array are assigned here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_Tips, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtNicknameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the nickname edit box's text changes and copies that text into
        // viewModel.edtNicknameField. If the view model or that field is null, the text is
        // dropped. Setting the field reaches onFieldChange with local id 0, so the box is rebound
        // with the same text.
        @Override
        public void onChange() {
            // Inverse of viewModel.edtNicknameField.get()
            //         is viewModel.edtNicknameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtNickname);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cydatro.ui.user.setting.ChangeNicknameViewModel viewModel = mViewModel;
            // viewModel.edtNicknameField
            androidx.databinding.ObservableField<java.lang.String> viewModelEdtNicknameField = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEdtNicknameField = viewModel.getEdtNicknameField();
                // viewModel.edtNicknameField != null
                boolean viewModelEdtNicknameFieldJavaLangObjectNull = false;
                viewModelEdtNicknameFieldJavaLangObjectNull = (viewModelEdtNicknameField) != (null);
                if (viewModelEdtNicknameFieldJavaLangObjectNull) {




                    viewModelEdtNicknameField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityChangeNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped into indices 0 to 6: tagged views by their binding tags, and the
        // toolbar and tv_Tips through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can register, matching local ids 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.cydatro.common.widget.ClearEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Tags used only to locate views while mapping are cleared so they do not stay on the
        // views.
        this.btnConfirm.setTag(null);
        this.edtNickname.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 is part of every mask tested in executeBindings (0x1f, 0x1b, 0x19,
                // 0x1c), and it alone guards attaching the text watcher, so this single bit
                // rebinds everything. It replaces pending bits rather than OR-ing into them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that the setters and executeBindings use.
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
        // 17 is the variable id that setViewModel also reports through notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false. A value of the wrong type for
        // id 17 throws ClassCastException.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.setting.ChangeNicknameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.setting.ChangeNicknameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself. Every field mask includes it, so all fields are
            // re-read and re-registered on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 is the edited
        // nickname field, 1 the limit field and 2 the displayed nickname field. Unknown ids return
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEdtNicknameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLimitField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTvNicknameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEdtNicknameField(androidx.databinding.ObservableField<java.lang.String> ViewModelEdtNicknameField, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other property id is
        // ignored and returns false.
        if (fieldId == com.cydatro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLimitField(androidx.databinding.ObservableBoolean ViewModelLimitField, int fieldId) {
        if (fieldId == com.cydatro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTvNicknameField(androidx.databinding.ObservableField<java.lang.String> ViewModelTvNicknameField, int fieldId) {
        if (fieldId == com.cydatro.BR._all) {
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
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEdtNicknameFieldGet = null;
        java.lang.String viewModelTvNicknameFieldGet = null;
        int viewModelEdtNicknameFieldLength = 0;
        com.cydatro.ui.user.setting.ChangeNicknameViewModel viewModel = mViewModel;
        boolean viewModelEdtNicknameFieldNotEmpty = false;
        boolean viewModelLimitFieldGet = false;
        boolean viewModelLimitFieldGetNot = false;
        boolean btnConfirmEnabled = false;
        boolean viewModelEdtNicknameFieldLengthInt10 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelEdtNicknameField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvNicknameField = null;
        androidx.databinding.ObservableBoolean viewModelLimitField = null;
        int mboundView3Visibility = 0;

        // 0x1f covers input flags 0 to 4; if any is set, some view-model value must be re-read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is the nickname field, limit field, view model and full-rebind bits: every
            // input of both the button state and the edit box text.
            if ((dirtyFlags & 0x1bL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.edtNicknameField
                            viewModelEdtNicknameField = viewModel.getEdtNicknameField();
                        }
                        // Registers the field under local id 0, or drops the registration when it
                        // is null, so that later set() calls reach onFieldChange.
                        updateRegistration(0, viewModelEdtNicknameField);


                        if (viewModelEdtNicknameField != null) {
                            // read viewModel.edtNicknameField.get()
                            viewModelEdtNicknameFieldGet = viewModelEdtNicknameField.get();
                        }
                    if((dirtyFlags & 0x1bL) != 0) {
                        // read !TextUtils.isEmpty(viewModel.edtNicknameField.get())
                        viewModelEdtNicknameFieldNotEmpty = !TextUtils.isEmpty(viewModelEdtNicknameFieldGet);
                        if((dirtyFlags & 0x1bL) != 0) {
                            // Records which branch of the button's ternary applies. 0x40 means
                            // text is present, the only case in which limitField must be read;
                            // 0x20 means it is empty.
                            if(viewModelEdtNicknameFieldNotEmpty) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        // A null nickname keeps length 0, so the test below is false. Example: 11
                        // characters gives 11 > 10, the index-3 view becomes VISIBLE and 0x100 is
                        // set; exactly 10 characters gives GONE and 0x80.
                        if(viewModelEdtNicknameFieldGet != null) {
                            // read viewModel.edtNicknameField.get().length()
                            viewModelEdtNicknameFieldLength = viewModelEdtNicknameFieldGet.length();
                        }
                        // read (viewModel.edtNicknameField.get().length()) > (10)
                        viewModelEdtNicknameFieldLengthInt10 = (viewModelEdtNicknameFieldLength) > (10);
                        if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelEdtNicknameFieldLengthInt10) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tvNicknameField
                        viewModelTvNicknameField = viewModel.getTvNicknameField();
                    }
                    updateRegistration(2, viewModelTvNicknameField);


                    if (viewModelTvNicknameField != null) {
                        // read viewModel.tvNicknameField.get()
                        viewModelTvNicknameFieldGet = viewModelTvNicknameField.get();
                    }
            }
        }
        // limitField is fetched and registered only when the nickname is non-empty, because
        // otherwise the button is disabled whatever its value.
        if ((dirtyFlags & 0x40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.limitField
                    viewModelLimitField = viewModel.getLimitField();
                }
                updateRegistration(1, viewModelLimitField);


                if (viewModelLimitField != null) {
                    // read viewModel.limitField.get()
                    viewModelLimitFieldGet = viewModelLimitField.get();
                }
                // read !viewModel.limitField.get()
                viewModelLimitFieldGetNot = !viewModelLimitFieldGet;
        }

        if ((dirtyFlags & 0x1bL) != 0) {

                    // read !TextUtils.isEmpty(viewModel.edtNicknameField.get()) ? !viewModel.limitField.get() : false
                    btnConfirmEnabled = ((viewModelEdtNicknameFieldNotEmpty) ? (viewModelLimitFieldGetNot) : (false));
        }


        if ((dirtyFlags & 0x1bL) != 0) {

                this.btnConfirm.setEnabled(btnConfirmEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNickname, viewModelEdtNicknameFieldGet);
                // read (viewModel.edtNicknameField.get().length()) > (10) ? View.VISIBLE : View.GONE
                mboundView3Visibility = ((viewModelEdtNicknameFieldLengthInt10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Set inside the 0x19 block so the view tracks every nickname change.
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full rebind (0x10), so it is installed once per invalidateAll
            // rather than on each change. The three null callbacks leave only the inverse listener
            // active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNickname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNicknameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // tvNickName shows the view model's separate display field, not the text being
                // edited.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModelTvNicknameFieldGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.edtNicknameField
        flag 1 (0x2L): viewModel.limitField
        flag 2 (0x4L): viewModel.tvNicknameField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !TextUtils.isEmpty(viewModel.edtNicknameField.get()) ? !viewModel.limitField.get() : false
        flag 6 (0x40L): !TextUtils.isEmpty(viewModel.edtNicknameField.get()) ? !viewModel.limitField.get() : false
        flag 7 (0x80L): (viewModel.edtNicknameField.get().length()) > (10) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): (viewModel.edtNicknameField.get().length()) > (10) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
