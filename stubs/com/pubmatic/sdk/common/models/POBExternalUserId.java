// Stand-in for the PubMatic OpenWrap SDK (an ad service, not served by the registry): a user id from another source.
package com.pubmatic.sdk.common.models;

public class POBExternalUserId {
  private final String source;
  private final String id;
  private int atype;

  public POBExternalUserId(String source, String id) {
    this.source = source;
    this.id = id;
  }

  public String getSource() {
    return source;
  }

  public String getId() {
    return id;
  }

  public int getAtype() {
    return atype;
  }

  public void setAtype(int atype) {
    this.atype = atype;
  }
}
