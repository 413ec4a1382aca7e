/*
 * Holds one immutable base URL string as the concrete form of MapmyIndiaHateosNearby, built only
 * through the nested Builder. The builder rejects a null URL on set and refuses to build until one
 * was set. Equality and hashing depend on that string alone.
 */
package com.weldazo.services.api.hateaosnearby;

final class AutoValue_MapmyIndiaHateosNearby extends MapmyIndiaHateosNearby {

  private final String baseUrlString;

  private AutoValue_MapmyIndiaHateosNearby(final String baseUrlString) {
    this.baseUrlString = baseUrlString;
  }

  @Override
  String baseUrlString() {
    return baseUrlString;
  }

  @Override
  public String toString() {
    return "MapmyIndiaHateosNearby{"
        + "baseUrlString=" + baseUrlString
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MapmyIndiaHateosNearby subtype with an equal URL counts as equal, since the other side
    // is read through its accessor.
    if (o instanceof MapmyIndiaHateosNearby) {
      MapmyIndiaHateosNearby that = (MapmyIndiaHateosNearby) o;
      return this.baseUrlString.equals(that.baseUrlString());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is (1 * 1000003) ^ baseUrlString.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= baseUrlString.hashCode();
    return h$;
  }

  static final class Builder extends MapmyIndiaHateosNearby.Builder {
    private String baseUrlString;
    Builder() {
    }
    @Override
    MapmyIndiaHateosNearby.Builder baseUrlString(String baseUrlString) {
      if (baseUrlString == null) {
        throw new NullPointerException("Null baseUrlString");
      }
      this.baseUrlString = baseUrlString;
      return this;
    }
    @Override
    MapmyIndiaHateosNearby autoBuild() {
      // Names of unset properties are gathered here; with only one property the message is
      // "Missing required properties: baseUrlString".
      String missing = "";
      if (this.baseUrlString == null) {
        missing += " baseUrlString";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MapmyIndiaHateosNearby(
          this.baseUrlString);
    }
  }

}
