package com.mobile.view.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bamilo.android.R;
import com.mobile.view.BaseActivity;

import java.util.Set;

import unnamed.FragmentEvent;
import unnamed.LoadingIndicator;

/**
 * A fragment of a BaseActivity whose layout switches between a loading view and its content.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * True from onStop to the next onStart.
     */
    protected boolean stopping = false;

    private final int layoutResId;

    private View loadingView;

    private View contentContainer;

    /**
     * @param layoutResId the layout that the fragment inflates
     */
    public BaseFragment(Set<FragmentEvent> events, int navigation, int layoutResId, int titleResId, int adjustState) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        loadingView = view.findViewById(R.id.fragment_loading);
        contentContainer = view.findViewById(R.id.fragment_content);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        stopping = false;
    }

    @Override
    public void onStop() {
        stopping = true;
        super.onStop();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    protected void showFragmentLoading() {
        contentContainer.setVisibility(View.GONE);
        LoadingIndicator.show(loadingView);
    }

    protected void showFragmentContentContainer() {
        LoadingIndicator.hide();
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * What a subclass does to try again.
     */
    protected abstract void retry();
}
