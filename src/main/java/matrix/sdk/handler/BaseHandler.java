package matrix.sdk.handler;

/**
 * Base of the packet handlers that ResponseProcessor picks by command.
 */
abstract class BaseHandler implements PacketHandler {
}
