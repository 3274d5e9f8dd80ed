package app.channel.select;

/** The install channel's options; no channel in the tree turns its extra menu items on. */
public final class ChannelManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final Channel channel = new Channel();

        public Channel getChannel() {
            return channel;
        }
    }

    public static final class Channel {
        private final Options options = new Options();

        public Options getOptions() {
            return options;
        }
    }

    public static final class Options {
        public boolean isEnabled() {
            return false;
        }
    }
}
