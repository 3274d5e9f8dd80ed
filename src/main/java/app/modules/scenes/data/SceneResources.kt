package app.modules.scenes.data

/** The scenes module's resources, made on first use by the menu's lazy delegate. */
class SceneResources
