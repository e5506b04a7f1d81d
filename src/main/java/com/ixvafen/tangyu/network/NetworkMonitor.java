/*
 * Contract with one boolean query, isConnected, that implementers answer on demand.
 */
package com.ixvafen.tangyu.network;

public interface NetworkMonitor {
    boolean isConnected();
}
