/*
 * Empty open Fragment subclass for other fragments to extend.
 */
package com.cydatro.ui.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
