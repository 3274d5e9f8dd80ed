/*
 * Declares four channel type constants, each carrying no extra data or behaviour.
 */
package sdk.lifecycle;

public enum ChannelType
{
    CTYPE_MM,
    CTYPE_AD,
    CTYPE_XYX,
    CTYPE_GAME;
}
