/*
 * Lists nine numbered names and starts the Activity class that matches a tapped row. onCreateView
 * inflates others_fragment, binds a fixed String array to listview6 with an ArrayAdapter, and sets
 * a click listener that converts the zero-based position into a target class. Array order and the
 * listener's position checks have to change together.
 */
package eltebex.studio.oceanofdevotion2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FragmentOthers extends Fragment {


    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup containerView, @Nullable Bundle savedInstanceState) {

        // The returned view is attached by the framework, so it is not attached to containerView
        // here.
        view = inflater.inflate(R.layout.others_fragment, containerView, false);

        // Positions are zero-based against these one-based labels: "7. Saint Tukaram" arrives as
        // position 6.
        String[] values = new String[]{
                "1. Saint Namdev",
                "2. Saint Nivrutti",
                "3. Saint Sopan",
                "4. Saint Muktabai",
                "5. Saint Dyanadeva",
                "6. Saint Eknath",
                "7. Saint Tukaram",
                "8. Saint Gora Kumbhar",
                "9. Saint Chokhamela"};


        // listview6 must exist in others_fragment, or the lookup gives null and the following
        // calls fail.
        ListView listView = view.findViewById(R.id.listview6);

        ArrayAdapter adapter = new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, values);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The clicked row arrives as view, hiding the field; its context builds each Intent.
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Independent ifs on distinct constants mean one match for 0 to 8 and none for any
                // other position.
                if (position==0) {
                    Intent i6 = new Intent(view.getContext(), Namdeva.class);
                    startActivityForResult(i6, 0);
                }

                if (position==1) {
                    Intent i6 = new Intent(view.getContext(), Nivrutti.class);
                    startActivityForResult(i6, 0);
                }

                if (position==2) {
                    Intent i6 = new Intent(view.getContext(), Sopan.class);
                    startActivityForResult(i6, 0);
                }

                if (position==3) {
                    Intent i6 = new Intent(view.getContext(), Muktabai.class);
                    startActivityForResult(i6, 0);
                }
                if (position==4) {
                    Intent i6 = new Intent(view.getContext(), Dyanadeva.class);
                    startActivityForResult(i6, 0);
                }
                if (position==5) {
                    Intent i6 = new Intent(view.getContext(), Eknath.class);
                    startActivityForResult(i6, 0);
                }
                if (position==6) {
                    Intent i6 = new Intent(view.getContext(), Tukaram.class);
                    startActivityForResult(i6, 0);
                }

                if (position==7) {
                    Intent i6 = new Intent(view.getContext(), GoraKumbhar.class);
                    startActivityForResult(i6, 0);
                }

                if (position==8) {
                    // Position 8 is the last row; a new array entry needs its own check after this
                    // one.
                    Intent i6 = new Intent(view.getContext(), Chokhoba.class);
                    startActivityForResult(i6, 0);
                }
            }
        });

        return view;
    }
}
