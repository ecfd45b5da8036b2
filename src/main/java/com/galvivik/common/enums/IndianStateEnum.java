package com.galvivik.common.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * States and union territories of India with their two-letter codes; the name is the constant
 * with spaces for underscores, as in "TAMIL NADU".
 */
@Getter
@AllArgsConstructor
public enum IndianStateEnum {
  ANDHRA_PRADESH("AP"),
  ARUNACHAL_PRADESH("AR"),
  ASSAM("AS"),
  BIHAR("BR"),
  CHHATTISGARH("CG"),
  GOA("GA"),
  GUJARAT("GJ"),
  HARYANA("HR"),
  HIMACHAL_PRADESH("HP"),
  JHARKHAND("JH"),
  KARNATAKA("KA"),
  KERALA("KL"),
  MADHYA_PRADESH("MP"),
  MAHARASHTRA("MH"),
  MANIPUR("MN"),
  MEGHALAYA("ML"),
  MIZORAM("MZ"),
  NAGALAND("NL"),
  ODISHA("OD"),
  PUNJAB("PB"),
  RAJASTHAN("RJ"),
  SIKKIM("SK"),
  TAMIL_NADU("TN"),
  TELANGANA("TS"),
  TRIPURA("TR"),
  UTTAR_PRADESH("UP"),
  UTTARAKHAND("UK"),
  WEST_BENGAL("WB"),
  ANDAMAN_AND_NICOBAR_ISLANDS("AN"),
  CHANDIGARH("CH"),
  /**
   * Lookups must spell this out in full with "AND", as in "DADRA AND NAGAR HAVELI AND DAMAN AND
   * DIU".
   */
  DADRA_AND_NAGAR_HAVELI_AND_DAMAN_AND_DIU("DH"),
  DELHI("DL"),
  JAMMU_AND_KASHMIR("JK"),
  LADAKH("LA"),
  LAKSHADWEEP("LD"),
  PUDUCHERRY("PY");

  private final String stateCode;

  /**
   * Code of the state with the given name, or null when no state has that name.
   */
  public static String getStateCodeFromName(String name) {
    // A linear scan over all constants; names are unique, so at most one can match.
    for (IndianStateEnum state : values()) {
      // Case is ignored but spaces are not: "tamil nadu" matches, " TAMIL NADU" does not. A null
      // name matches nothing.
      if (state.name().replace('_', ' ').equalsIgnoreCase(name)) {
        return state.stateCode;
      }
    }
    return null;
  }
}
