/*
 * Gives the process one shared entry point for building HTTP requests by passing every
 * request-factory call, unchanged, to the FuelManager instance captured when this object is
 * initialized. Each verb comes in two forms, a plain path string and a PathStringConvertible, and
 * both return whatever request the manager builds. A global trace flag controls debug printing to
 * standard output.
 */
package com.github.kittinunf.fuel

import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.RequestFactory
import com.github.kittinunf.fuel.core.requests.DownloadRequest
import com.github.kittinunf.fuel.core.requests.UploadRequest

object Fuel : RequestFactory.Convenience {
  /**
   * This flag is shared by all callers, so changing it affects every later trace call in the
   * process.
   */
  var trace = false

  /**
   * Because this function is inline and the lambda runs only when tracing is on, the message
   * string is never built while trace is false.
   */
  inline fun trace(function: () -> String) {
    if (trace) println(function())
  }

  /**
   * This is read once, when Fuel is first initialized, so the request methods below would keep
   * using this object even if FuelManager.instance were later reassigned.
   */
  private val delegate = FuelManager.instance

  /**
   * Unlike the request methods, this reads FuelManager.instance fresh on each call instead of
   * going through delegate.
   */
  fun reset() = FuelManager.instance.reset()

  /**
   * A null parameters list is passed on unchanged, and the manager decides how it is encoded.
   */
  override fun delete(path: String, parameters: List<Pair<String, Any?>>?): Request = delegate.delete(path, parameters)

  override fun delete(convertible: RequestFactory.PathStringConvertible, parameters: List<Pair<String, Any?>>?): Request = delegate.delete(convertible, parameters)

  override fun get(path: String, parameters: List<Pair<String, Any?>>?): Request = delegate.get(path, parameters)

  override fun get(convertible: RequestFactory.PathStringConvertible, parameters: List<Pair<String, Any?>>?): Request = delegate.get(convertible, parameters)

  override fun head(path: String, parameters: List<Pair<String, Any?>>?): Request = delegate.head(path, parameters)

  override fun head(convertible: RequestFactory.PathStringConvertible, parameters: List<Pair<String, Any?>>?): Request = delegate.head(convertible, parameters)

  override fun patch(path: String, parameters: List<Pair<String, Any?>>?): Request = delegate.patch(path, parameters)

  override fun patch(convertible: RequestFactory.PathStringConvertible, parameters: List<Pair<String, Any?>>?): Request = delegate.patch(convertible, parameters)

  override fun post(path: String, parameters: List<Pair<String, Any?>>?): Request = delegate.post(path, parameters)

  override fun post(convertible: RequestFactory.PathStringConvertible, parameters: List<Pair<String, Any?>>?): Request = delegate.post(convertible, parameters)

  override fun put(path: String, parameters: List<Pair<String, Any?>>?): Request = delegate.put(path, parameters)

  override fun put(convertible: RequestFactory.PathStringConvertible, parameters: List<Pair<String, Any?>>?): Request = delegate.put(convertible, parameters)

  override fun download(path: String, method: Method, parameters: List<Pair<String, Any?>>?): DownloadRequest = delegate.download(path, method, parameters)

  override fun download(convertible: RequestFactory.PathStringConvertible, method: Method, parameters: List<Pair<String, Any?>>?): DownloadRequest = delegate.download(convertible, method, parameters)

  override fun upload(path: String, method: Method, parameters: List<Pair<String, Any?>>?): UploadRequest = delegate.upload(path, method, parameters)

  override fun upload(convertible: RequestFactory.PathStringConvertible, method: Method, parameters: List<Pair<String, Any?>>?): UploadRequest = delegate.upload(convertible, method, parameters)

  override fun request(method: Method, path: String, parameters: List<Pair<String, Any?>>?): Request = delegate.request(method, path, parameters)

  override fun request(method: Method, convertible: RequestFactory.PathStringConvertible, parameters: List<Pair<String, Any?>>?): Request = delegate.request(method, convertible, parameters)

  /**
   * Takes a whole request description instead of a separate method, path and parameters.
   */
  override fun request(convertible: RequestFactory.RequestConvertible): Request = delegate.request(convertible)
}
