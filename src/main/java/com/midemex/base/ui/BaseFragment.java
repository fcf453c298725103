/*
 * Base for support-library fragments that inflate a subclass layout, call initView once the host
 * activity exists, and move to other fragments through the host. onAttach stores the host as a
 * FragmentSwitchListener and onDetach clears it, so switchTo can only reach the host while the
 * fragment is attached. As in BaseActivity, allTag is registered with AppManager in onCreate and
 * passed to onStopDelayed in onDestroy, and showTag is passed to onResume and onPause.
 */
package com.midemex.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midemex.app.AppManager;
import com.midemex.data.Logger;

public abstract class BaseFragment extends Fragment {
    public FragmentSwitchListener listener;

    /**
     * onCreate/onDestroy时传给AppManager的标记
     */
    protected String allTag = hashCode() + "-" + System.currentTimeMillis()
            + "ALL";
    /**
     * onResume/onPause时传给AppManager的标记
     */
    protected String showTag = hashCode() + "-" + System.currentTimeMillis()
            + "SHOW";
    protected boolean visible = true;

    public abstract int getLayoutId();

    /**
     * 初始化view，在onActivityCreated中调用
     */
    public abstract void initView();

    /**
     * 获取页面名字
     */
    public abstract String getPageName();

    /**
     * Returns false, which means the back press is not handled here. Subclasses override this to
     * claim it.
     */
    public boolean handleBackPressed() {
        Logger.logLifecycle();
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.logLifecycle();
        // initView runs after super so the host activity's views already exist, and findView
        // depends on that.
        initView();
    }

    /**
     * The host activity must implement FragmentSwitchListener, or attaching throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        Logger.logLifecycle();
        super.onAttach(activity);
        try {
            listener = (FragmentSwitchListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.logLifecycle();
        super.onCreate(savedInstanceState);
        AppManager.addToken(allTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.logLifecycle();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.onStopDelayed(allTag);
        Logger.logLifecycle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.logLifecycle();
    }

    @Override
    public void onDetach() {
        Logger.logLifecycle();
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppManager.onPause(showTag);
        Logger.logLifecycle();
    }

    @Override
    public void onResume() {
        Logger.logLifecycle();
        super.onResume();
        AppManager.onResume(showTag);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.logLifecycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.logLifecycle();
    }

    public static boolean isCacheable() {
        return false;
    }

    public final Activity getHostActivity() {
        return getActivity();
    }

    public final View findView(int id) {
        // Searches the host activity's whole view tree, not only this fragment's view. getActivity
        // is null before onAttach and after onDetach, so a call at those times throws
        // NullPointerException.
        return getActivity().findViewById(id);
    }

    /**
     * 切换fragment
     *
     * @param cls
     * @param args {@link Bundle}
     */
    public final boolean switchTo(Class cls, Bundle args) {
        try {
            // cls must be a BaseFragment subclass with an accessible no-argument constructor. The
            // new instance and args go to the host, and the host's answer is returned. If
            // instantiation fails, the stack trace is printed and true is returned. listener is
            // null after onDetach, so calling this then throws NullPointerException.
            BaseFragment fragment = (BaseFragment) cls.newInstance();
            return listener.onFragmentSwitch(fragment, args);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return true;
    }

}
