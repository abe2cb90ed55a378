/*
 * Gives each bindable variable name a fixed int id, in alphabetical order from 1, with 0 kept for
 * _all.
 */
package com.cydatro;

/** Data binding's variable ids, as DataBinderMapperImpl lists them. */
public class BR {
  /**
   * The id an Observable reports for a change to the whole object; the field listeners in the
   * bindings act only on it.
   */
  public static final int _all = 0;
  public static final int category = 1;
  public static final int goods = 2;
  public static final int messageDetail = 3;
  public static final int messageList = 4;
  public static final int msg = 5;
  public static final int onClickListener = 6;
  public static final int onItemClickListener = 7;
  public static final int onNewUserRuleClickListener = 8;
  public static final int onShowMoreClickListener = 9;
  public static final int position = 10;
  public static final int searchResult = 11;
  public static final int spikeRecords = 12;
  public static final int spikeRecordsAttach = 13;
  public static final int timedSpike = 14;
  public static final int timedSpikeAttach = 15;
  public static final int url = 16;
  /**
   * Matched as 17 by ActivityBindingAccountBindingImpl.setVariable.
   */
  public static final int viewModel = 17;
  public static final int vm = 18;
}
