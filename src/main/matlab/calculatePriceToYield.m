function [RetSeries, RetIntervals] = calculatePriceToYield(TickSeries, TickTimes, Method)
% Turns prices, a row an observation, into returns and the intervals between their times.
TickSeries = toNumbers(TickSeries);
if isrow(TickSeries)
    TickSeries = TickSeries(:);
end
NumObs = size(TickSeries, 1);
if nargin < 2
    TickTimes = [];
end
TickTimes = toNumbers(TickTimes);
if isempty(TickTimes)
    TickTimes = 1:NumObs;
end
if numel(TickTimes) ~= NumObs
    error('TickTimes must hold %d times', NumObs);
end
if nargin < 3 || isempty(Method)
    Method = 'Simple';
end
Ratios = TickSeries(2:end, :) ./ TickSeries(1:end-1, :);
switch lower(Method)
    case 'simple'
        RetSeries = Ratios - 1;
    case 'continuous'
        RetSeries = log(Ratios);
    otherwise
        error('Method must be ''Simple'' or ''Continuous''');
end
RetIntervals = diff(TickTimes(:));

function X = toNumbers(X)
if ischar(X)
    X = str2num(X);
end
