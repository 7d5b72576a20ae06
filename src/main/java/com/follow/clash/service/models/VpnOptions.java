package com.follow.clash.service.models;

/** How the tunnel runs: enable is false for the proxy alone, without the VPN. */
public class VpnOptions {
    public boolean enable = true;
}
