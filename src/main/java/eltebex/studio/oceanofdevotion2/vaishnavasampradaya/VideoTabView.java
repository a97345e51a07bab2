/*
 * Full-screen view that greets the user by the name saved under "setname" and shows one of ten
 * drawables, picked at random, as its picture. An animated star field runs behind it and is
 * started and stopped in step with the activity's own onStart and onStop.
 */
package eltebex.studio.oceanofdevotion2.vaishnavasampradaya;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sofakingforever.stars.AnimatedStarsView;

import eltebex.studio.oceanofdevotion2.R;
import eltebex.studio.oceanofdevotion2.SharedX;

import java.util.Random;

public class VideoTabView extends AppCompatActivity {

    ImageView change;
    AnimatedStarsView starsView;

    static int idx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_tab_view);

        SharedX.init(this);

        // The default doubles as a marker: if no name was saved, the default text comes back and
        // the plain message is shown.
        String name = SharedX.read("setname", "You Are Protected !");

        TextView settext = findViewById(R.id.settext);

        // The comparison ignores case, so a saved name equal to the default text, in any letter
        // case, also gets the plain message.
        if (!name.equalsIgnoreCase("You Are Protected !")) {

            settext.setText("Dear, " + name +"\n You Are Protected !\n ~ Lord Krishna");

        } else {
            settext.setText("You Are Protected !\n ~ Lord Krishna");
        }

        // Lets the layout extend under the status bar while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);


        change = findViewById(R.id.changeme);

        starsView = findViewById(R.id.stars);

        int[] list = new int[]{
                R.drawable.bg1,
                R.drawable.bg3,
                R.drawable.bg5,
                R.drawable.bg6,
                R.drawable.bg7,
                R.drawable.bg10,
                R.drawable.radharaman,
                R.drawable.narsimhadeva,
                R.drawable.krishna2,
                R.drawable.jbs, };

        Random random = new Random();
        // nextInt(10) yields 0 to 9, so each of the ten drawables is equally likely; idx is static
        // and so is shared by every instance.
        idx = random.nextInt(list.length);

        change.setImageResource(list[idx]);

    }


    @Override
    public void onStart() {
        super.onStart();
        starsView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        starsView.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes at once on back, then still passes the key on to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }



}
