/*
 * Callback that receives a view and an int index through its single method.
 */
package com.brimerio.jewellers.interfce;

import android.view.View;

public interface Ontouchlistner
{
    public void OnSwipeTouchListener(View view, int index);
}
