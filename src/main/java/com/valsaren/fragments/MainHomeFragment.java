/*
 * Hosts a child fragment inside its hostFragment container through the child fragment manager.
 * newInstance stores the first child in a field, and onCreateView places it, without a back stack
 * entry, each time the view is inflated. Later replaceFragment calls can push further children
 * onto the child back stack, which can then be popped back to earlier ones.
 */
package com.valsaren.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valsaren.R;
import com.valsaren.utils.BackStackFragment;
import com.valsaren.viewModels.MainActivityViewModel;

public class MainHomeFragment extends BackStackFragment {
    View view;
    MainActivityViewModel mainActivityViewModel;
    private Fragment fragment;

    public static MainHomeFragment newInstance(Fragment fragment) {
        MainHomeFragment fragmentFirst = new MainHomeFragment();
        // Kept in a plain field, not in the arguments, so only an instance made by newInstance has
        // it; an instance recreated by the framework has null and shows no child.
        fragmentFirst.fragment=fragment;
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_home, container, false);
        if (fragment!=null) {
            // Replacing without a back stack entry makes the first child the bottom of the child
            // stack.
            replaceFragment(fragment, false);
        }

        return view;
    }


    /**
     * Swaps the child in hostFragment using the child manager; with addToBackStack set, back
     * navigation returns to the previous child.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Both branches set the same four animations: enter, exit, and the pop enter and pop
            // exit used when a back stack entry is popped.
            fragmentTransaction.setCustomAnimations(R.anim.alerter_slide_in_from_left, R.anim.alerter_slide_out_to_right, R.anim.slide_out_from_left, R.anim.slide_in_from_right);
            fragmentTransaction.replace(R.id.hostFragment, fragment).addToBackStack(null).commit();
        } else {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.alerter_slide_in_from_left, R.anim.alerter_slide_out_to_right, R.anim.slide_out_from_left, R.anim.slide_in_from_right);
            fragmentTransaction.replace(R.id.hostFragment, fragment).commit();
        }
    }

}
