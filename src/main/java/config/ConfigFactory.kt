package config

import com.calbeza.orchestrator.EditorHost

/**
 * The configuration editor of the presentation layer. This build has none, so the defaults of
 * EditorHost apply.
 */
class ConfigFactory : EditorHost
