/*
 * Shows a zoomable flowchart image under an action bar with the up arrow enabled, plus a button
 * that opens a fixed page in the in-app web view.
 */
package eltebex.studio.oceanofdevotion2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.jsibbold.zoomage.ZoomageView;

public class NitaiFlowchart extends AppCompatActivity {


    Button linkButton;
    ZoomageView zoomageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flowchart);
        ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow and home icon.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Flowchart - Vedic Texts");

        zoomageView = findViewById(R.id.zoomx);
        linkButton = findViewById(R.id.xbutton);

        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target address travels in the "url" extra, the key the web view activity is
                // expected to read.
                Intent intent = new Intent(NitaiFlowchart.this, NitaiNewWebview.class);
                intent.putExtra("url", "https://www.vedic-review.example/complete_review_of_vedic_literature.htm");
                startActivity(intent);
            }
        });

    }
}
