/*
 * Shows one entry as a page. newInstance stores the title and description in the fragment's
 * arguments bundle. onCreateView reads them back to fill the two text views, and sends the
 * description to TextActivity under the "text" key when the copy control is tapped. Holding them
 * in arguments, not fields, keeps them when the system recreates the fragment.
 */
package com.nortaria.exorcism.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nortaria.exorcism.R;
import com.nortaria.exorcism.TextActivity;

/**
 * One page of DetailsActivity: an entry's title and description, with a control that opens the
 * description in TextActivity for copying.
 */
public class DetailsFragment extends Fragment {

    private static final String TITLE = "title";

    private static final String DESCRIPTION = "description";

    public static DetailsFragment newInstance(String title, String description) {
        DetailsFragment fragment = new DetailsFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.details_fragment, container, false);
        // Read once into a local, so the click listener sends exactly the text shown in the view.
        String description = requireArguments().getString(DESCRIPTION);
        ((TextView) view.findViewById(R.id.title)).setText(requireArguments().getString(TITLE));
        ((TextView) view.findViewById(R.id.description)).setText(description);
        view.findViewById(R.id.copt_text).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TextActivity.class);
            intent.putExtra("text", description);
            startActivity(intent);
        });
        return view;
    }
}
