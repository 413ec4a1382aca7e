// A plain stand-in for the map SDK's nearby-places reply (the SDK can't be had here), not the SDK:
// the body type that nearby/NearbyService names; nothing present calls that service or reads a field.
package com.weldazo.services.api.nearby.model;

public class NearbyAtlasResponse {
}
