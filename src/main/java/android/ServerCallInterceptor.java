package android;

import java.io.IOException;
import java.net.ProtocolException;

public final class ServerCallInterceptor implements Interceptor {
  public final boolean forWebSocket;

  public ServerCallInterceptor(boolean forWebSocket) {
    this.forWebSocket = forWebSocket;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    InterceptorChain realChain = (InterceptorChain) chain;
    HttpCodec httpCodec = realChain.httpCodec;
    StreamAllocation streamAllocation = realChain.streamAllocation;
    Connection connection = realChain.connection;
    Request request = realChain.request;

    long sentRequestMillis = System.currentTimeMillis();

    realChain.eventListener.requestHeadersStart();

    httpCodec.writeRequestHeaders(request);
    realChain.eventListener.requestHeadersEnd();

    Response.Builder responseBuilder = null;
    if (Utils.permitsRequestBody(request.method) && request.body != null) {
      // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
      // Continue" response before transmitting the request body. If we don't get that, return what
      // we did get (such as a 4xx response) without ever transmitting the request body.
      if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
        httpCodec.flushRequest();
        realChain.eventListener.responseHeadersStart();
        responseBuilder = httpCodec.readResponseHeaders(true);
      }

      if (responseBuilder == null) {
        // Write the request body if the "Expect: 100-continue" expectation was met.
        realChain.eventListener.requestBodyStart();
        long contentLength = request.body.byteCount;
        CountingSink requestBodyOut =
            new CountingSink(httpCodec.createRequestBody(request, contentLength));
        BufferedSink bufferedRequestBody = Sinks.buffer(requestBodyOut);
        bufferedRequestBody.write(request.body.content, request.body.offset, request.body.byteCount);
        bufferedRequestBody.close();
        realChain.eventListener.requestBodyEnd();
      } else if (!connection.isMultiplexed()) {
        // The body was not sent, so a non-multiplexed connection must not be reused.
        streamAllocation.noNewStreams();
      }
    }

    httpCodec.finishRequest();

    if (responseBuilder == null) {
      realChain.eventListener.responseHeadersStart();
      responseBuilder = httpCodec.readResponseHeaders(false);
    }

    responseBuilder.request = request;
    responseBuilder.handshake = streamAllocation.connection().handshake;
    responseBuilder.sentRequestAtMillis = sentRequestMillis;
    responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
    Response response = responseBuilder.build();

    int code = response.code;
    if (code == 100) {
      // server sent a 100-continue even though we did not request one.
      // try again to read the actual response
      responseBuilder = httpCodec.readResponseHeaders(false);

      responseBuilder.request = request;
      responseBuilder.handshake = streamAllocation.connection().handshake;
      responseBuilder.sentRequestAtMillis = sentRequestMillis;
      responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
      response = responseBuilder.build();

      code = response.code;
    }

    realChain.eventListener.responseHeadersEnd();

    if (forWebSocket && code == 101) {
      // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
      Response.Builder upgradeBuilder = new Response.Builder(response);
      upgradeBuilder.body = HttpUtil.EMPTY_RESPONSE;
      response = upgradeBuilder.build();
    } else {
      Response.Builder bodyBuilder = new Response.Builder(response);
      bodyBuilder.body = httpCodec.openResponseBody(response);
      response = bodyBuilder.build();
    }

    if ("close".equalsIgnoreCase(response.request.headers.get("Connection"))
        || "close".equalsIgnoreCase(response.headers.get("Connection"))) {
      streamAllocation.noNewStreams();
    }

    if ((code == 204 || code == 205) && response.body.contentLength() > 0L) {
      throw new ProtocolException(
          "HTTP " + code + " had non-zero Content-Length: " + response.body.contentLength());
    }

    return response;
  }

  public static final class CountingSink extends ForwardingSink {
    public long bytesWritten;

    public CountingSink(Sink delegate) {
      super(delegate);
    }

    @Override public void write(Buffer source, long byteCount) throws IOException {
      delegate.write(source, byteCount);
      bytesWritten += byteCount;
    }
  }
}
