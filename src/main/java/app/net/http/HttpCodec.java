package app.net.http;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

/**
 * 将请求写入连接并读取响应。
 */
public interface HttpCodec {
  /**
   * 返回用于写入请求体的输出。
   */
  public Sink createRequestBody(Request request, long contentLength)
      throws IOException;

  /**
   * 写入请求头。
   */
  public void writeRequestHeaders(Request request) throws IOException;

  /** 将请求冲刷到底层的接收器。*/
  public void flushRequest() throws IOException;

  /** 结束请求的写入。*/
  public void finishRequest() throws IOException;

  /** 阅读并返回一个HTTP响应头信息 */
  public Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

  /*
   * 获取响应头的内容长度
   */
  public long reportedContentLength(Response response) throws IOException;

  /**
   * 返回响应体的数据源。
   */
  public Source openResponseBody(Response response) throws IOException;

  /** 返回额外的HTTP头部信息。 */
  Headers trailers() throws IOException;

  /** 取消该流。 */
  public void cancel();

  /** 返回用于连接流的连接。 */
  RealConnection connection();
}
