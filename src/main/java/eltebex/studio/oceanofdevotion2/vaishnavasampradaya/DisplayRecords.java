package eltebex.studio.oceanofdevotion2.vaishnavasampradaya;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import eltebex.studio.oceanofdevotion2.R;

/**
 * Lists the saved chanting sessions in the order saved, each with its date, rounds and time.
 */
public class DisplayRecords extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_records);
        DBHelper mydb = new DBHelper(this);
        ListView listView = findViewById(R.id.recordslist);
        // The empty view shows while the list has no rows.
        listView.setEmptyView(findViewById(R.id.norecords));
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                mydb.getAllRecords()));
        mydb.close();
    }
}
