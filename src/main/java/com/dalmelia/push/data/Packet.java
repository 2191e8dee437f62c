package com.dalmelia.push.data;

/**
 * One frame read from the push socket: version byte, type byte, body length and body.
 */
public class Packet {
    public byte version;
    public byte cmd;
    public int length;
    public byte[] body;

    public Packet(byte version, byte cmd, int length, byte[] body) {
        this.version = version;
        this.cmd = cmd;
        this.length = length;
        this.body = body;
    }
}
