/*
 * Opens a screen that shows only the test_drawer_include_container layout, through the static
 * start helper and a plain onCreate.
 */
package cn.raltano.pyro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.a.l;

import cn.raltano.pyro.R;

public class TestDrawerActivity extends l {

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestDrawerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_drawer_include_container);
    }

}
