/*
 * A Runnable that performs one report through MessageManager on whichever thread runs it, choosing
 * the call from the reportType fixed at construction.
 */
package com.tencent.android.tpush.service.report;

import android.content.Context;

import com.tencent.android.tpush.log.Logger;

class ReportTask implements Runnable {
  final MessageManager manager;
  Context context;
  int reportType;
  
  public ReportTask(MessageManager manager, Context context, int reportType)
  {
    this.manager = manager;
    this.context = context;
    this.reportType = reportType;
  }
  
  @Override
  public void run()
  {
    switch (this.reportType)
    {
    // Any type other than 1 or 2 only logs a warning and sends nothing.
    default: 
      Logger.warn("MessageManager", "unknown report type");
      return;
    case 1: 
      this.manager.reportOne(this.context, null);
      return;
    case 2: 
      this.manager.reportTimed(this.context, -1L);
      return;
    }
  }
}
