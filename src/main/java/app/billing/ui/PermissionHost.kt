package app.billing.ui

/**
 * An activity that takes runtime-permission requests for its screens: it keeps the callback a
 * screen sets before the request (MainActivity.permissionCallback) and hands it the result.
 */
interface PermissionHost
