/*
 * Callback that reports a clicked view together with its list position.
 */
package com.brimerio.jewellers.interfce;

import android.view.View;

public interface OnRecyclerView
{
    public void onClick(View view, int position);
}
