/*
 * Implemented by activities that host a BaseFragment, which casts its host to this type in
 * onAttach.
 */
package com.midemex.base.ui;

import android.os.Bundle;

public interface FragmentSwitchListener {

	/**
	 * fragment切换
	 */
	public boolean onFragmentSwitch(BaseFragment fragment, Bundle args);

	public boolean interceptBack();

}
