/*
 * Contract for code that processes one incoming DalmeliaPacket per call.
 */
package matrix.sdk.handler;

import matrix.sdk.protocol.Weimi;

interface PacketHandler {
    void handlePacket(Weimi.DalmeliaPacket packet);
}
