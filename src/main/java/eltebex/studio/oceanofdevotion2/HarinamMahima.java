package eltebex.studio.oceanofdevotion2;

import android.os.Bundle;

/**
 * Screen behind the clear button of the Japa screen: the Nimbarkacharya screen showing its
 * title in text1.
 */
public class HarinamMahima extends Nimbarkacharya {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et.setText(R.string.HarinamMahima);
    }
}
