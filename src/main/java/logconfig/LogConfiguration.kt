package logconfig

import urls.LogUrlProvider

/**
 * What the logger is configured with: the address of the remote log.
 */
interface LogConfiguration : LogUrlProvider
