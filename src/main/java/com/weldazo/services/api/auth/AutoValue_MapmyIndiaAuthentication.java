/*
 * Concrete value class for MapmyIndiaAuthentication holding only the base URL, with equality, hash
 * code and text form all derived from it. Its Builder throws NullPointerException when given a
 * null URL and IllegalStateException from autoBuild when no URL was set, so every built instance
 * has a non-null URL.
 */
package com.weldazo.services.api.auth;

final class AutoValue_MapmyIndiaAuthentication extends MapmyIndiaAuthentication {
  private final String baseUrl;

  private AutoValue_MapmyIndiaAuthentication(
    final String baseUrl) {
    this.baseUrl = baseUrl;
  }

  @Override
  protected String baseUrl() {
    return baseUrl;
  }

  @Override
  public String toString() {
    return "MapmyIndiaAuthentication{baseUrl=" + baseUrl + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MapmyIndiaAuthentication) {
      MapmyIndiaAuthentication that = (MapmyIndiaAuthentication) o;
      // Any MapmyIndiaAuthentication with a matching base URL counts as equal, read through its
      // baseUrl() method.
      return baseUrl.equals(that.baseUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Depends only on the base URL, which keeps it consistent with equals.
    return baseUrl.hashCode() ^ 0xf4243;
  }

  static final class Builder extends MapmyIndiaAuthentication.Builder {
    private String baseUrl;
    @Override
    MapmyIndiaAuthentication.Builder baseUrl(String baseUrl) {
      if (baseUrl == null) {
        throw new NullPointerException("Null baseUrl");
      }
      this.baseUrl = baseUrl;
      return this;
    }

    @Override
    MapmyIndiaAuthentication autoBuild() {
      String missing = "";
      if (this.baseUrl == null) {
        missing += " baseUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MapmyIndiaAuthentication(
          this.baseUrl);
    }
  }

}
