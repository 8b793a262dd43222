/*
 * Shows the radio screen by inflating its layout with no further setup, leaving the container
 * attachment to the fragment manager.
 */
package com.valsaren.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valsaren.R;

public class RadioFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.fragment_radio,container,false);
    }
}
