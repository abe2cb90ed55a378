/*
 * Binds the change-password screen's three ClearEditText inputs to the view model's old, new and
 * repeated ObservableField<String> values in both directions, and enables the confirm button only
 * when all three are non-empty. mDirtyFlags, guarded by synchronized(this), records what changed:
 * 0x1, 0x2 and 0x4 mark the old, new and repeated field, 0x8 a replaced view model, and 0x10 a
 * full invalidation. setViewModel and onFieldChange set bits and request a rebind, and
 * executeBindings takes and clears them before pushing values into the views. The three inverse
 * listeners copy edited text back into the matching field.
 */
package com.cydatro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydatro.R;
import com.cydatro.ui.user.setting.ChangePswViewModel;

public class ActivityChangePswBindingImpl extends ActivityChangePswBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that have no bound expression to their slots in the
        // bindings array; slots 0 to 4 are the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_OldPsw, 6);
        sViewsWithIds.put(R.id.iv_NewPsw, 7);
        sViewsWithIds.put(R.id.iv_AgainPsw, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtAgainPswTextListener = new InverseBindingListener() {
        // Runs when the user edits the repeated-password box and copies its text into againField;
        // it does nothing if no view model is set or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.againField.get()
            String inputPsw = TextViewBindingAdapter.getTextString(edtAgainPsw);
            // viewModel
            ChangePswViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelAgainField = viewModel.getAgainField();

                boolean viewModelAgainFieldJavaLangObjectNull = (viewModelAgainField) != (null);
                if (viewModelAgainFieldJavaLangObjectNull) {
                    viewModelAgainField.set(inputPsw);
                }
            }
        }
    };
    /**
     * Same write-back as the repeated-password listener, but for the new-password box and
     * newField.
     */
    private InverseBindingListener edtNewPswTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newField.get()
            String inputPsw = TextViewBindingAdapter.getTextString(edtNewPsw);
            // viewModel
            ChangePswViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelNewField = viewModel.getNewField();

                boolean viewModelNewFieldJavaLangObjectNull = (viewModelNewField) != (null);
                if (viewModelNewFieldJavaLangObjectNull) {
                    viewModelNewField.set(inputPsw);
                }
            }
        }
    };
    /**
     * Same write-back as the repeated-password listener, but for the old-password box and
     * oldField.
     */
    private InverseBindingListener edtOldPswTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.oldField.get()
            String inputPsw = TextViewBindingAdapter.getTextString(edtOldPsw);
            // viewModel
            ChangePswViewModel viewModel = mViewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelOldField = viewModel.getOldField();

                boolean viewModelOldFieldJavaLangObjectNull = (viewModelOldField) != (null);
                if (viewModelOldFieldJavaLangObjectNull) {
                    viewModelOldField.set(inputPsw);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityChangePswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a 9-slot array, indices 0 to 8, which the private
        // constructor casts into typed view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangePswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observable registrations, ids 0 to 2, made
        // in executeBindings.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (com.cydatro.common.widget.ClearEditText) bindings[3]
            , (com.cydatro.common.widget.ClearEditText) bindings[2]
            , (com.cydatro.common.widget.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // uses.
        this.btnConfirm.setTag(null);
        this.edtAgainPsw.setTag(null);
        this.edtNewPsw.setTag(null);
        this.edtOldPsw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass of executeBindings to run every step, including installing the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask that executeBindings tests, and it is the only bit
                // that installs the text watchers, so a full invalidation redoes all the work.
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
        // Only id 17, the same id that setViewModel passes to notifyPropertyChanged, is accepted;
        // any other id returns false and nothing is stored.
        if (17 == variableId) {
            setViewModel((com.cydatro.ui.user.setting.ChangePswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydatro.ui.user.setting.ChangePswViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside the 0x1f, 0x1a, 0x1c and 0x19 masks, so a new view model re-reads
            // all three texts and recomputes the button state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for oldField,
        // 1 for newField and 2 for againField.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNewField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAgainField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldField(androidx.databinding.ObservableField<java.lang.String> ViewModelOldField, int fieldId) {
        // ObservableField.set notifies with field id 0, so only a whole-value change marks the old
        // field as dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewField(androidx.databinding.ObservableField<java.lang.String> ViewModelNewField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgainField(androidx.databinding.ObservableField<java.lang.String> ViewModelAgainField, int fieldId) {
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
        // The flags are copied and cleared under the lock, so any change that arrives while
        // binding runs sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelOldField = null;
        String viewModelOldFieldGet = null;
        ObservableField<String> viewModelNewField = null;
        String viewModelNewFieldGet = null;
        ObservableField<String> viewModelAgainField = null;
        String viewModelAgainFieldGet = null;
        boolean oldPswNotEmpty = false;
        boolean newPswNotEmpty = false;
        boolean againPswNotEmpty = false;
        boolean oldAndNewNotEmpty = false;
        boolean allNotEmpty = false;
        ChangePswViewModel viewModel = mViewModel;

        // 0x1f covers all five input bits, so the old field is read whenever anything at all has
        // changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                viewModelOldField = viewModel.getOldField();
            }
            // Moves the change listener for slot 0 to the current field; after a view-model swap,
            // edits to the old model's field no longer mark this binding dirty.
            updateRegistration(0, viewModelOldField);
            if (viewModelOldField != null) {
                viewModelOldFieldGet = viewModelOldField.get();
            }
            // TextUtils.isEmpty is true for both null and "", so a missing view model or field
            // counts as empty.
            oldPswNotEmpty = !TextUtils.isEmpty(viewModelOldFieldGet);
            if ((dirtyFlags & 0x1fL) != 0) {
                // 0x40: the new password still has to be checked
                if (oldPswNotEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    // 0x20 records that the old password is empty; nothing later reads it, so the
                    // new field is not checked for the button state.
                    dirtyFlags |= 0x20L;
                }
            }
            // 0x1a is 0x10, 0x8 and 0x2, so the new text is read for display only after a full
            // invalidation, a view-model swap or a change to the new field itself.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelNewField = viewModel.getNewField();
                }
                updateRegistration(1, viewModelNewField);
                if (viewModelNewField != null) {
                    viewModelNewFieldGet = viewModelNewField.get();
                }
            }
            // 0x1c is 0x10, 0x8 and 0x4, so the repeated text is read for display after a full
            // invalidation, a view-model swap or its own change.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelAgainField = viewModel.getAgainField();
                }
                updateRegistration(2, viewModelAgainField);
                if (viewModelAgainField != null) {
                    viewModelAgainFieldGet = viewModelAgainField.get();
                }
            }
        }

        // The new field is read for the button only when the old password is non-empty; this
        // reading also sets newPswNotEmpty.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelNewField = viewModel.getNewField();
            }
            updateRegistration(1, viewModelNewField);
            if (viewModelNewField != null) {
                viewModelNewFieldGet = viewModelNewField.get();
            }
            newPswNotEmpty = !TextUtils.isEmpty(viewModelNewFieldGet);
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: old is "a" and new is "" gives oldAndNewNotEmpty false, so 0x80 is set, the
            // repeated field is never checked and the button ends up disabled.
            oldAndNewNotEmpty = oldPswNotEmpty ? newPswNotEmpty : false;
            if ((dirtyFlags & 0x1fL) != 0) {
                // 0x100: the repeated password still has to be checked
                if (oldAndNewNotEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // The repeated field is read for the button only after both earlier fields have proved
        // non-empty.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelAgainField = viewModel.getAgainField();
            }
            updateRegistration(2, viewModelAgainField);
            if (viewModelAgainField != null) {
                viewModelAgainFieldGet = viewModelAgainField.get();
            }
            againPswNotEmpty = !TextUtils.isEmpty(viewModelAgainFieldGet);
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: old "a", new "b" and repeated "c" give true; any empty value in the chain
            // gives false.
            allNotEmpty = oldAndNewNotEmpty ? againPswNotEmpty : false;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            this.btnConfirm.setEnabled(allNotEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so the value the inverse listener wrote back does not loop through another edit.
            TextViewBindingAdapter.setText(this.edtAgainPsw, viewModelAgainFieldGet);
        }
        // The watchers are installed only on a full invalidation; a later view-model swap keeps
        // the same listeners, which read mViewModel each time they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAgainPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAgainPswTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNewPswTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtOldPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtOldPswTextListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewPsw, viewModelNewFieldGet);
        }
        // 0x19 is 0x10, 0x8 and 0x1, the bits under which the old text was read at the top of this
        // method.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOldPsw, viewModelOldFieldGet);
        }
    }
}
