/*
 * Concrete value class for MapmyIndiaVectorKey holding only the base URL, with equality, hash code
 * and text form derived from it. Its Builder throws NullPointerException on a null URL and
 * IllegalStateException from autoBuild when none was set, so every built instance has a non-null
 * URL.
 */
package com.weldazo.services.api.auth;

final class AutoValue_MapmyIndiaVectorKey extends MapmyIndiaVectorKey {
  private final String baseUrl;

  private AutoValue_MapmyIndiaVectorKey(
    final String baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Override
  protected String baseUrl() {
    return baseUrl;
  }

  @Override
  public String toString() {
    return "MapmyIndiaVectorKey{baseUrl=" + baseUrl + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MapmyIndiaVectorKey) {
      MapmyIndiaVectorKey that = (MapmyIndiaVectorKey) o;
      // Any MapmyIndiaVectorKey with a matching base URL counts as equal, read through its
      // baseUrl() method.
      return baseUrl.equals(that.baseUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Depends only on the base URL, keeping it consistent with equals.
    return baseUrl.hashCode() ^ 0xf4243;
  }

  static final class Builder extends MapmyIndiaVectorKey.Builder {
    private String baseUrl;
    @Override
    MapmyIndiaVectorKey.Builder baseUrl(String baseUrl) {
      if (baseUrl == null) {
        throw new NullPointerException("Null baseUrl");
      }
      this.baseUrl = baseUrl;
      return this;
    }

    @Override
    MapmyIndiaVectorKey autoBuild() {
      String missing = "";
      if (this.baseUrl == null) {
        missing += " baseUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MapmyIndiaVectorKey(
          this.baseUrl);
    }
  }

}
