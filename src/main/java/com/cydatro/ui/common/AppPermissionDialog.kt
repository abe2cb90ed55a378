/*
 * Shows a full-width permission dialog that the user cannot dismiss by pressing back or touching
 * outside it. The dialog lists permission groups with their descriptions and has an allow button
 * and a cancel image. Callers build it through newInstance, whose receiver block adds descriptions
 * and registers the two click callbacks. All of this must happen before the view is created,
 * because the rows are inflated once in onViewCreated from the list built up so far. Each button
 * runs its callback first and then closes the dialog.
 */
package com.cydatro.ui.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cydatro.R
import com.cydatro.pojo.PermissionDescription

class AppPermissionDialog : DialogFragment() {

    /**
     * Entries are only ever appended, so adding the same description twice produces two rows.
     */
    private val permissionList = mutableListOf<PermissionDescription>()
    private var contentLayout: LinearLayout? = null

    private var cancelClick:(()->Unit?)? = null
    private var allowRequestClick:(()->Unit?)? = null


    override fun onStart() {
        super.onStart()
        // This runs in onStart so that the dialog already has a window. It makes the dialog as
        // wide as the screen and as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With these two settings, only the allow and cancel controls can close the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.dialog_permission,container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentLayout = view.findViewById(R.id.contentLayout)
        permissionList.forEach{
            // attachToRoot is false, so the row takes contentLayout's layout params but is
            // attached by the addView call below.
            val layout = LayoutInflater.from(requireContext()).inflate(R.layout.item_list_permission,contentLayout,false)
            layout.findViewById<TextView>(R.id.tv_Permission).text = it.permissionGroup
            layout.findViewById<TextView>(R.id.tv_Description).text = it.description
            contentLayout?.addView(layout)
        }

        view.findViewById<Button>(R.id.btn_Allow).setOnClickListener{
            allowRequestClick?.invoke()
            dialog?.dismiss()
        }
        view.findViewById<ImageView>(R.id.btn_Cancel).setOnClickListener{
            cancelClick?.invoke()
            // cancel is used here instead of dismiss, so cancel listeners run as well as dismiss
            // listeners.
            dialog?.cancel()
        }
    }

    /**
     * 设置权限信息
     */
    fun setPermissions(vararg permissions: PermissionDescription){
        permissionList.addAll(permissions.toList())
    }
    /**
     * Assigning a non-null value appends it to the list without replacing earlier entries. Only
     * the last value assigned is kept in the field.
     */
    var permissions: PermissionDescription? = null
        set(value) { field = value; value?.let { setPermissions(it) } }

    /**
     * 权限申请
     */
    fun allowRequestClick(click:()->Unit){
        allowRequestClick = click
    }

    /**
     * 取消
     */
    fun cancelClick(click:()->Unit?){
        cancelClick = click
    }


    companion object{

        /**
         * The builder block configures the new dialog, which is returned.
         */
        fun newInstance(body:AppPermissionDialog.()->Unit):AppPermissionDialog{
            val app =  AppPermissionDialog()
           // apply runs body with the new dialog as receiver and returns that same dialog.
           return app.apply(body)
        }
    }
}
