package app.io.error;

import java.io.IOException;

/// Checked [IOException] subtype with no extra state.
public final class IoFailure extends IOException {}
