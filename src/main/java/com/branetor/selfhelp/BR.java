/*
 * Integer ids for the data-binding variables, numbered 0 to 28 in alphabetical order;
 * InnerBrLookup in DataBinderMapperImpl maps the same numbers back to these names, so both must
 * change together.
 */
package com.branetor.selfhelp;

public class BR {
  /**
   * Value 0 is _all; each named variable from 1 upward matches the entry with the same number in
   * the mapper's name lookup.
   */
  public static final int _all = 0;

  public static final int abnormalNum = 1;

  public static final int balance = 2;

  public static final int bindDiscVM = 3;

  public static final int comment = 4;

  public static final int disPlayFacePhoto = 5;

  public static final int evaluationCount = 6;

  public static final int evaluationPercentage = 7;

  public static final int faceNum = 8;

  public static final int havePlate = 9;

  public static final int homeView = 10;

  public static final int localBill = 11;

  public static final int localBillInit = 12;

  public static final int memberNum = 13;

  public static final int name = 14;

  public static final int orderDetail = 15;

  public static final int orderId = 16;

  public static final int orderMoney = 17;

  public static final int orderPayType = 18;

  public static final int orderTime = 19;

  public static final int qualifiedNum = 20;

  public static final int selectBill = 21;

  public static final int selectCommodityEvaluation = 22;

  public static final int selectConsumptionBill = 23;

  public static final int selectOrderEvaluation = 24;

  public static final int selectPersonnelEvaluation = 25;

  public static final int selectStoreEvaluation = 26;

  public static final int selectValuableOpinions = 27;

  public static final int tel = 28;
}
